/*
 * Flips the globalSounds preference when clicked. It reads the stored flag, updates the indicator
 * background and label to the opposite state, then writes the opposite value back. The views
 * change before the write, so they show the new state even if saving fails.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

class GlobalSoundToggleListener implements View.OnClickListener {
    GlobalSoundToggleListener(final MainSettingsFragment fragment) {
        this.fragment = fragment;
    }
    public void onClick(View view) {
        boolean saved = false;
        int retries = 0;
        // A missing key counts as enabled, so on a fresh install the first click turns sounds off.
        boolean enabled = PreferencesHolder.getInstance(this.fragment.activity.getApplicationContext()).preferences.getBoolean("globalSounds", true);
        if (enabled) {
            this.fragment.regularContactNotificationsSoundCheck.setBackgroundResource(R.drawable.red);
            this.fragment.regularContactNotificationsSoundText.setText(ResourcesHolder.getInstance(this.fragment.activity.getApplicationContext()).resources.getString(R.string.Regular_Contact_Notifications_Sound_Alert_Off));
            // commit returns false when the write fails. The loop tries up to five times and stops
            // at the first success. If all five fail, the views show "off" while the stored value
            // stays true.
            while(saved == false && retries < 5) {
                SharedPreferences.Editor editor = PreferencesHolder.getInstance(this.fragment.activity.getApplicationContext()).preferences.edit();
                editor.putBoolean("globalSounds", false);
                saved = editor.commit();
                retries++;
            }
            // Redraws only the indicator view; setText already triggers the label's own update.
            this.fragment.regularContactNotificationsSoundCheck.invalidate();
        } else {
            this.fragment.regularContactNotificationsSoundCheck.setBackgroundResource(R.drawable.green);
            this.fragment.regularContactNotificationsSoundText.setText(ResourcesHolder.getInstance(this.fragment.activity.getApplicationContext()).resources.getString(R.string.Regular_Contact_Notifications_Sound_Alert_On));
            // Same retry rule as above, writing true. Example: stored false shows the green
            // background and the On label, then stores true.
            while(saved == false && retries < 5) {
                SharedPreferences.Editor editor = PreferencesHolder.getInstance(this.fragment.activity.getApplicationContext()).preferences.edit();
                editor.putBoolean("globalSounds", true);
                saved = editor.commit();
                retries++;
            }
            this.fragment.regularContactNotificationsSoundCheck.invalidate();
        }
    }
    final MainSettingsFragment fragment;
}
