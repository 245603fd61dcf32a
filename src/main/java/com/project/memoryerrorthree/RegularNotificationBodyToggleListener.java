/*
 * Toggles "disableRegularNotificationBodyText" on click and updates the settings fragment's
 * indicator and label. When the stored value is true (the default for an unset key), the indicator
 * turns red, the label shows the "body disabled" string, and false is stored. Otherwise the
 * indicator turns green, the label shows the "body enabled" string, and true is stored. Writes use
 * up to five commit attempts, stopping at the first success, and the indicator is invalidated
 * afterwards.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

class RegularNotificationBodyToggleListener implements View.OnClickListener {
    RegularNotificationBodyToggleListener(final MainSettingsFragment fragment) {
        settingsFragment = fragment;
    }
    
    final MainSettingsFragment settingsFragment;
    @Override
    public void onClick(final View v) {
        // An unset key reads as true, so the first click on a fresh install takes this branch and
        // stores false.
        if (PreferencesHolder
                .getInstance(
                    settingsFragment.activity.getApplicationContext()).preferences
                .getBoolean(
                    "disableRegularNotificationBodyText", 
                    true)) {
            
            settingsFragment.disableRegularNotificationBodyCheck.setBackgroundResource(R.drawable.red);
            
            settingsFragment.disableRegularNotificationBodyText
                .setText(
                    ResourcesHolder
                        .getInstance(
                            settingsFragment.activity.getApplicationContext()).resources
                        .getString(
                            R.string.Regular_Notifications_Body_Disabled));
            
            // Each attempt makes a fresh editor from the holder's preferences. The loop ends after
            // the first commit that returns true, or after five tries. The label and color above
            // are already set either way.
            for (int i = 0, success = 0; success == 0 && i < 5; i++) {
                    SharedPreferences.Editor edit =
                        PreferencesHolder
                            .getInstance(
                                settingsFragment.activity.getApplicationContext()).preferences
                            .edit();
            
                edit.putBoolean("disableRegularNotificationBodyText", false);
                success = edit.commit() ? 1 : 0;
            }
            
            settingsFragment.disableRegularNotificationBodyCheck.invalidate();
        } else {
            // Reached only when the key holds false.
            settingsFragment.disableRegularNotificationBodyCheck.setBackgroundResource(R.drawable.green);
            
            settingsFragment.disableRegularNotificationBodyText
                .setText(
                    ResourcesHolder
                        .getInstance(
                            settingsFragment.activity.getApplicationContext()).resources
                        .getString(
                            R.string.Regular_Notifications_Body_Enabled));

            // Same retry pattern as above, writing true instead.
            for (int i = 0, success = 0; success == 0 && i < 5; i++) {
                SharedPreferences.Editor edit =
                    PreferencesHolder
                        .getInstance(
                            settingsFragment.activity.getApplicationContext()).preferences
                        .edit();
                        
                edit.putBoolean("disableRegularNotificationBodyText", true);
                success = edit.commit() ? 1 : 0;
            }
            
            settingsFragment.disableRegularNotificationBodyCheck.invalidate();
        }
    }
};
