/*
 * Switches off SMS/MMS filtering, the additional SMS security option and MMS service filtering
 * together when a dialog button wired to it is clicked. It sets all three of the host's indicators
 * to red with their disabled labels. It then stores "enableDisable" as "off" and both boolean keys
 * as false in one editor, committing with up to five attempts. The which argument is not read, so
 * every button this listener is attached to has the same effect.
 */
package com.project.memoryerrorthree;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

class SmsFilteringDisableListener implements DialogInterface.OnClickListener {
    SmsFilteringDisableListener(final FilteringToggleClickListener fragment) {
        dialog = fragment;
    }
    
    /**
     * Holds the FilteringToggleClickListener whose host fragment owns the views. Inside onClick
     * the parameter of the same name shadows this field, so the field is reached through this.
     */
    final FilteringToggleClickListener dialog;
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        this.dialog.host.enableDisableCheck.setBackgroundResource(R.drawable.red);

        this.dialog.host.enableDisableText
            .setText(
                ResourcesHolder
                    .getInstance(
                        this.dialog.host.activity.getApplicationContext()).resources
                    .getString(R.string.SMS_MMS_Filtering_Disabled));

        this.dialog.host.additionalSMSSecurityCheck.setBackgroundResource(R.drawable.red);
    
        this.dialog.host.additionalSMSSecurityText
            .setText(
                ResourcesHolder
                    .getInstance(
                        this.dialog.host.activity.getApplicationContext()).resources
                    .getString(R.string.additional_sms_security_disabled));
        
        this.dialog.host.enableDisableMMSServiceCheck.setBackgroundResource(R.drawable.red);
        this.dialog.host.enableDisableMMSServiceText
            .setText(
                ResourcesHolder
                    .getInstance(
                        this.dialog.host.activity.getApplicationContext()).resources
                    .getString(R.string.MMS_Service_Filtering_Disabled));
                   
        // All three values go through the same editor and commit, so a retry rewrites all of them.
        // The loop stops at the first commit that returns true, or after five tries.
        for (int i = 0, success = 0; success == 0 && i < 5; i++) {
            SharedPreferences.Editor edit =
                PreferencesHolder
                    .getInstance(
                        this.dialog.host.activity.getApplicationContext()).preferences
                    .edit();

            edit.putString("enableDisable", "off");
            edit.putBoolean("additional_sms_security", false);
            edit.putBoolean("enableDisableMMSService", false);
                
            success = edit.commit() ? 1 : 0;
        }
            
        // Views are invalidated only after the stored values have been written.
        this.dialog.host.enableDisableCheck.invalidate();
        this.dialog.host.additionalSMSSecurityText.invalidate();
        this.dialog.host.enableDisableMMSServiceCheck.invalidate();
    }
}
