/*
 * Flips the stored global vibration flag on each tap and shows the new state in the fragment's
 * vibration indicator. Turning it off gives a red background with the off text, and turning it on
 * gives green with the on text. The indicator changes before the write, and the preference is then
 * committed with a bounded retry.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;
import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

/**
 * Toggles the global vibration preference and updates its indicator.
 */
class GlobalVibrationToggleListener implements View.OnClickListener {

    final MainSettingsFragment fragment;

    GlobalVibrationToggleListener(MainSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A missing key counts as on, so the first tap on a fresh install turns vibration off.
        if (PreferencesHolder.getInstance(fragment.activity.getApplicationContext()).preferences
                .getBoolean("globalVibration", true)) {
            boolean success = false;
            int tries = 0;
            fragment.regularContactNotificationsVibrationCheck
                    .setBackgroundResource(R.drawable.red);
            fragment.regularContactNotificationsVibrationText
                    .setText(ResourcesHolder.getInstance(fragment.activity.getApplicationContext())
                            .resources.getString(
                                    R.string.Regular_Contact_Notifications_Vibrations_Alert_Off));
            // commit() writes synchronously and returns false on failure. Each retry builds a new
            // editor, for at most five attempts, after which the loop ends whatever the result.
            while (success == false && tries < 5) {
                SharedPreferences.Editor editor = PreferencesHolder.getInstance(
                        fragment.activity.getApplicationContext()).preferences.edit();
                editor.putBoolean("globalVibration", false);
                success = editor.commit();
                tries++;
            }
            // Redraws the indicator after its background changed.
            fragment.regularContactNotificationsVibrationCheck.invalidate();
        } else {
            boolean success = false;
            int tries = 0;
            fragment.regularContactNotificationsVibrationCheck
                    .setBackgroundResource(R.drawable.green);
            fragment.regularContactNotificationsVibrationText
                    .setText(ResourcesHolder.getInstance(fragment.activity.getApplicationContext())
                            .resources.getString(
                                    R.string.Regular_Contact_Notifications_Vibrations_Alert_On));
            // Same five-attempt retry as the other branch, this time storing true.
            while (success == false && tries < 5) {
                SharedPreferences.Editor editor = PreferencesHolder.getInstance(
                        fragment.activity.getApplicationContext()).preferences.edit();
                editor.putBoolean("globalVibration", true);
                success = editor.commit();
                tries++;
            }
            fragment.regularContactNotificationsVibrationCheck.invalidate();
        }
    }
}
