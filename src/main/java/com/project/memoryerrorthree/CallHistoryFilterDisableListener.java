/*
 * Handles a dialog button press by switching off two settings at once, the call history filter and
 * the stock notification suppression. It repaints both indicators on the owner's host fragment red
 * with their disabled texts and stores false for both keys in one commit.
 */
package com.project.memoryerrorthree;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

/**
 * Disables both the call history filter and the stock notifications suppression preferences.
 */
class CallHistoryFilterDisableListener implements DialogInterface.OnClickListener {

    /**
     * Gives access to the host fragment, whose indicator views and activity are used on each
     * click.
     */
    final CallHistoryFilterListener owner;

    CallHistoryFilterDisableListener(CallHistoryFilterListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        boolean success = false;
        int tries = 0;
        // Up to five attempts; each attempt repeats the indicator updates and builds a fresh
        // editor, and the loop stops at the first commit that reports success.
        while (success == false && tries < 5) {
            owner.hostFragment.callHistoryFilterCheck.setBackgroundResource(R.drawable.red);
            owner.hostFragment.callHistoryFilterText
                    .setText(ResourcesHolder.getInstance(owner.hostFragment.activity.getApplicationContext())
                            .resources.getString(R.string.Call_History_Filter_Disabled));
            SharedPreferences.Editor editor = PreferencesHolder
                    .getInstance(owner.hostFragment.activity.getApplicationContext()).preferences.edit();
            editor.putBoolean("callHistoryFilter", false);
            owner.hostFragment.callHistoryFilterCheck.invalidate();
            owner.hostFragment.stockNotificationsSuppressionCheck
                    .setBackgroundResource(R.drawable.red);
            owner.hostFragment.stockNotificationsSuppressionText
                    .setText(ResourcesHolder.getInstance(owner.hostFragment.activity.getApplicationContext())
                            .resources.getString(R.string.Stock_Missed_Call_Notifications_Allowed));
            // Both keys go into the same editor, so one commit writes them together.
            editor.putBoolean("stockNotificationsSuppression", false);
            success = editor.commit();
            tries++;
            owner.hostFragment.stockNotificationsSuppressionCheck.invalidate();
        }
    }
}
