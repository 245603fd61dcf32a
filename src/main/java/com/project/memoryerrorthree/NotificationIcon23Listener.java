/*
 * Handles a click on the row 6, column 3 cell of the notification icon grid in
 * MainSettingsFragment. It gives each of the 24 cell views a background, leaving the green divider
 * only on 6_3, and then writes 23 under "notificationIcon". The write goes through a
 * SharedPreferences editor obtained from PreferencesHolder for the application context and is
 * repeated while commit() fails, up to five attempts. The fragment's cell views and activity field
 * are read at click time, so they must be set before any click.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;

import com.project.app.storage.PreferencesHolder;

/**
 * Click handler for the regular notification icon grid. It highlights cell 6_3 and stores 23 under
 * "notificationIcon".
 */
class NotificationIcon23Listener implements View.OnClickListener {
    /**
     * Keeps only the fragment reference. No view is touched here.
     */
    NotificationIcon23Listener(final MainSettingsFragment fragment) {
        settingsFragment = fragment;
    }
    
    /**
     * Fragment supplying the cell views and the activity. It is final and set once.
     */
    final MainSettingsFragment settingsFragment;
    @Override
    public void onClick(View v) {
        // All cells are assigned explicitly, each cleared with resource 0 except 6_3, so whichever
        // cell an earlier click marked loses its divider.
        settingsFragment.customNotificationIconSelection1.setBackgroundResource(0);
        settingsFragment.customNotificationIconSelection2.setBackgroundResource(0);
        settingsFragment.customNotificationIconSelection3.setBackgroundResource(0);
        settingsFragment.customNotificationIconSelection4.setBackgroundResource(0);
        settingsFragment.customNotificationIconSelection2_1.setBackgroundResource(0);
        settingsFragment.customNotificationIconSelection2_2.setBackgroundResource(0);
        settingsFragment.customNotificationIconSelection2_3.setBackgroundResource(0);
        settingsFragment.customNotificationIconSelection2_4.setBackgroundResource(0);
        settingsFragment.customNotificationIconSelection3_1.setBackgroundResource(0);
        settingsFragment.customNotificationIconSelection3_2.setBackgroundResource(0);
        settingsFragment.customNotificationIconSelection3_3.setBackgroundResource(0);
        settingsFragment.customNotificationIconSelection3_4.setBackgroundResource(0);
        settingsFragment.customNotificationIconSelection4_1.setBackgroundResource(0);
        settingsFragment.customNotificationIconSelection4_2.setBackgroundResource(0);
        settingsFragment.customNotificationIconSelection4_3.setBackgroundResource(0);
        settingsFragment.customNotificationIconSelection4_4.setBackgroundResource(0);
        settingsFragment.customNotificationIconSelection5_1.setBackgroundResource(0);
        settingsFragment.customNotificationIconSelection5_2.setBackgroundResource(0);
        settingsFragment.customNotificationIconSelection5_3.setBackgroundResource(0);
        settingsFragment.customNotificationIconSelection5_4.setBackgroundResource(0);
        settingsFragment.customNotificationIconSelection6_1.setBackgroundResource(0);
        settingsFragment.customNotificationIconSelection6_2.setBackgroundResource(0);
        // Row 6, column 3 gives (6 − 1) × 4 + 3 = 23, the number written below.
        settingsFragment.customNotificationIconSelection6_3.setBackgroundResource(R.drawable.dividergreenhorizontal);
        settingsFragment.customNotificationIconSelection6_4.setBackgroundResource(0);

        // success is an int flag, 0 until a commit succeeds and 1 afterwards, and i caps the
        // passes at five. Example: results false, true run with i equal to 0 and then 1, ending
        // with success 1.
        for (int i = 0, success = 0; success == 0 && i < 5; i++) {
            // A new editor is built on every pass from the preferences PreferencesHolder returns
            // for the application context.
            SharedPreferences.Editor edit =
                PreferencesHolder.getInstance(
                    settingsFragment.activity.getApplicationContext()).preferences.edit();
                      
            edit.putInt("notificationIcon", 23);
            // commit() writes synchronously on the click thread. Its boolean is turned into the 1
            // or 0 that the loop condition tests.
            success = edit.commit() ? 1 : 0;
        }
    }
}
