/*
 * Flips the stored regular notification LED flag on each tap and shows the result in the
 * fragment's LED indicator. Switching off gives a red background with the off text, and switching
 * on gives green with the on text. The views are updated first, then the new value is committed
 * with up to five attempts.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;
import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

/**
 * Toggles the regular notification LED preference and updates its indicator.
 */
class NotificationLedToggleListener implements View.OnClickListener {

    final MainSettingsFragment fragment;

    NotificationLedToggleListener(MainSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The default is true, so an unset preference reads as on and the first tap stores false.
        if (PreferencesHolder.getInstance(fragment.activity.getApplicationContext()).preferences
                .getBoolean("regularNotificationLed", true)) {
            boolean success = false;
            int tries = 0;
            fragment.regularNotificationLedCheck.setBackgroundResource(R.drawable.red);
            fragment.regularNotificationLedText
                    .setText(ResourcesHolder.getInstance(fragment.activity.getApplicationContext())
                            .resources.getString(R.string.Regular_Notification_LEDS_Off));
            // commit() returns false if the write fails. Each retry uses a new editor, and the
            // loop stops at the first success or after the fifth attempt.
            while (success == false && tries < 5) {
                SharedPreferences.Editor editor = PreferencesHolder.getInstance(
                        fragment.activity.getApplicationContext()).preferences.edit();
                editor.putBoolean("regularNotificationLed", false);
                success = editor.commit();
                tries++;
            }
            // Redraws the indicator so the new background shows.
            fragment.regularNotificationLedCheck.invalidate();
        } else {
            boolean success = false;
            int tries = 0;
            // Reverse case: the flag was false, so the indicator goes green and true is stored
            // with the same retry.
            fragment.regularNotificationLedCheck.setBackgroundResource(R.drawable.green);
            fragment.regularNotificationLedText
                    .setText(ResourcesHolder.getInstance(fragment.activity.getApplicationContext())
                            .resources.getString(R.string.Regular_Notification_LEDS_On));
            while (success == false && tries < 5) {
                SharedPreferences.Editor editor = PreferencesHolder.getInstance(
                        fragment.activity.getApplicationContext()).preferences.edit();
                editor.putBoolean("regularNotificationLed", true);
                success = editor.commit();
                tries++;
            }
            fragment.regularNotificationLedCheck.invalidate();
        }
    }
}
