/*
 * Toggles the stored "additional_sms_security" preference on each click and keeps the host
 * fragment's indicator drawable and label in step with it. Turning it on requires the
 * "enableDisable" preference to read "on" (its default when unset). If it does not, a toast asks
 * for SMS/MMS to be enabled first and nothing is changed. Turning it off has no precondition.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

class AdditionalSmsSecurityListener implements View.OnClickListener {
   
    AdditionalSmsSecurityListener(MainSettingsFragment hostFragment) {
        this.hostFragment = hostFragment;
    }

    @Override
    public void onClick(View view) {
        // A missing key reads as false, so the first click on a fresh install takes the enable
        // branch.
        if (!PreferencesHolder.getInstance(hostFragment.activity.getApplicationContext()).preferences.getBoolean("additional_sms_security", false)) {
            //enable additional SMS security
            String enableDisable = PreferencesHolder.getInstance(hostFragment.activity.getApplicationContext()).preferences.getString("enableDisable", "on");

            if (enableDisable.equals("on")) {
                hostFragment.additionalSMSSecurityCheck.setBackgroundResource(R.drawable.green);
                hostFragment.additionalSMSSecurityText.setText(ResourcesHolder.getInstance(hostFragment.activity.getApplicationContext()).resources.getString(R.string.additional_sms_security_enabled));
                boolean res = false;
                int i = 0;
                // commit() returns true once the write is stored; the loop stops on the first
                // success or after five attempts, with i counting the attempts made.
                while (!res && i < 5) {
                    SharedPreferences.Editor editor = PreferencesHolder.getInstance(hostFragment.activity.getApplicationContext()).preferences.edit();
                    editor.putBoolean("additional_sms_security", true);
                    res = editor.commit();
                    i++;
                }
                hostFragment.additionalSMSSecurityCheck.invalidate();
            } else {
                Toast.makeText(hostFragment.activity, ResourcesHolder.getInstance(hostFragment.activity.getApplicationContext()).resources.getString(R.string.please_enable_sms_mms_first), Toast.LENGTH_SHORT).show();
            }
        } else {
            hostFragment.additionalSMSSecurityCheck.setBackgroundResource(R.drawable.red);
            hostFragment.additionalSMSSecurityText.setText(ResourcesHolder.getInstance(hostFragment.activity.getApplicationContext()).resources.getString(R.string.additional_sms_security_disabled));
            boolean res = false;
            int i = 0;
            // This is the same bounded retry as the enable branch, but it writes false.
            while (!res && i < 5) {
                SharedPreferences.Editor editor = PreferencesHolder.getInstance(hostFragment.activity.getApplicationContext()).preferences.edit();
                editor.putBoolean("additional_sms_security", false);
                res = editor.commit();
                i++;
            }
            hostFragment.additionalSMSSecurityText.invalidate();//might not be necessary
        }

    }

    final MainSettingsFragment hostFragment;
}
