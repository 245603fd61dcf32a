/*
 * Handles a click on the call-history-filter setting. When the "callHistoryFilter" preference is
 * on (true when unset), the click only opens a confirmation dialog, and the preference is not
 * changed here. The dialog's Continue and Cancel buttons get listener objects built from this
 * instance. When the preference is off, the click turns the host fragment's indicator green, sets
 * the enabled label and writes true back.
 */
package com.project.memoryerrorthree;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

class CallHistoryFilterListener implements View.OnClickListener {
    CallHistoryFilterListener(CallFiltersFragment hostFragment) {
        this.hostFragment = hostFragment;
    }

    @Override
    public void onClick(View view) {
        // Because an unset preference defaults to true, it counts as enabled, so the first click
        // shows the warning rather than enabling.
        if (PreferencesHolder.getInstance(hostFragment.activity.getApplicationContext()).preferences.getBoolean("callHistoryFilter", true)) {
            //Disable the call history filter
            AlertDialog.Builder alert = new AlertDialog.Builder(hostFragment.activity);
            alert.setIcon(R.drawable.logo);
            alert.setTitle(ResourcesHolder.getInstance(hostFragment.activity.getApplicationContext()).resources.getString(R.string.Call_History_Filter_Warning));
            alert.setMessage(ResourcesHolder.getInstance(hostFragment.activity.getApplicationContext()).resources.getString(R.string.Call_History_Filter_Warning_Message));
            // The button listener receives this instance, which carries hostFragment, rather than
            // the fragment itself.
            alert.setPositiveButton(ResourcesHolder.getInstance(hostFragment.activity.getApplicationContext()).resources.getString(R.string.Continue), new CallHistoryFilterDisableListener(CallHistoryFilterListener.this));
            alert.setNegativeButton(ResourcesHolder.getInstance(hostFragment.activity.getApplicationContext()).resources.getString(R.string.Cancel), new CallHistoryFilterCancelListener(CallHistoryFilterListener.this));
            alert.show();

        } else {
            //enable the call history filter
            hostFragment.callHistoryFilterCheck.setBackgroundResource(R.drawable.green);
            hostFragment.callHistoryFilterText.setText(ResourcesHolder.getInstance(hostFragment.activity.getApplicationContext()).resources.getString(R.string.Call_History_Filter_Enabled));
            boolean res = false;
            int i = 0;
            // Up to five commit attempts are made, and the loop stops at the first one that
            // reports success.
            while (!res && i < 5) {
                SharedPreferences.Editor editor = PreferencesHolder.getInstance(hostFragment.activity.getApplicationContext()).preferences.edit();
                editor.putBoolean("callHistoryFilter", true);
                res = editor.commit();
                i++;
            }
            hostFragment.callHistoryFilterCheck.invalidate();
        }

    }

    final CallFiltersFragment hostFragment;
}
