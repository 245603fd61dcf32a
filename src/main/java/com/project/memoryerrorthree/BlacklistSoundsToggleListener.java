/*
 * Flips the stored "blacklistSounds" flag when its view is clicked, and updates the settings
 * fragment's indicator and label to match the new value. The current flag is read from the shared
 * preferences held by PreferencesHolder. An unset key counts as true, so the first click turns it
 * off. The new value is written with commit(), retried up to five times until a commit reports
 * success. The indicator view is then invalidated so it redraws.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

class BlacklistSoundsToggleListener implements View.OnClickListener {
    BlacklistSoundsToggleListener(final MainSettingsFragment fragment) {
        settingsFragment = fragment;
    }
    
    /**
     * Fragment whose indicator and label views this listener updates. Its activity also supplies
     * the application context used to reach the preferences and resources holders.
     */
    final MainSettingsFragment settingsFragment;
    @Override
    public void onClick(final View v) {
        if (PreferencesHolder.getInstance(
                settingsFragment.activity.getApplicationContext()).preferences
                    .getBoolean("blacklistSounds", true)) {
            // True branch: show red and the "alert off" text, then store false.
            settingsFragment.shadyContactNotificationsSoundCheck.setBackgroundResource(R.drawable.red);
            
            settingsFragment.shadyContactNotificationsSoundText
                .setText(
                    ResourcesHolder
                        .getInstance(
                            settingsFragment.activity.getApplicationContext()).resources
                        .getString(R.string.Shady_Contact_Notifications_Sound_Alert_Off));

            // The indicator and label were already changed above, so they show the new state
            // whatever the commit results are. The loop stops at the first commit that returns
            // true, or after five attempts.
            for (int i = 0, success = 0; success == 0 && i < 5; i++) {
                SharedPreferences.Editor edit =
                    PreferencesHolder
                        .getInstance(
                            settingsFragment.activity.getApplicationContext()).preferences
                        .edit();
                
                edit.putBoolean("blacklistSounds", false);
                success = edit.commit() ? 1 : 0;
            }

            settingsFragment.shadyContactNotificationsSoundCheck.invalidate();
        } else {
            // Reached only when the key holds false: show green and the "alert on" text, then
            // store true.
            settingsFragment.shadyContactNotificationsSoundCheck.setBackgroundResource(R.drawable.green);
            
            settingsFragment.shadyContactNotificationsSoundText
                .setText(
                    ResourcesHolder
                        .getInstance(
                            settingsFragment.activity.getApplicationContext()).resources
                        .getString(R.string.Shady_Contact_Notifications_Sound_Alert_On));

            for (int i = 0, success = 0; success == 0 && i < 5; i++) {
                SharedPreferences.Editor edit = 
                    PreferencesHolder
                        .getInstance(
                            settingsFragment.activity.getApplicationContext()).preferences
                        .edit();

                edit.putBoolean("blacklistSounds", true);
                success = edit.commit() ? 1 : 0;
            }

            settingsFragment.shadyContactNotificationsSoundCheck.invalidate();
        }
    }
};
