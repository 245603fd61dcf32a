/*
 * Handles a tap on one cell of the 24-cell notification icon grid held by MainSettingsFragment. It
 * clears every cell's background, gives only the tapped cell the green divider drawable, and then
 * writes that cell's number into preferences. The grid views are fields on the fragment, so they
 * must be set before any click arrives. Its sibling listeners for the other cells write the same
 * "notificationIcon" key, so whichever listener ran last decides the stored value.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;

import com.project.app.storage.PreferencesHolder;

/**
 * Click handler for the regular notification icon grid, which is separate from the shady grid. It
 * highlights cell 2_1 and stores 5 under "notificationIcon".
 */
class NotificationIcon5Listener implements View.OnClickListener {
    /**
     * Keeps the fragment that owns the grid views and the activity used to reach preferences;
     * nothing is read from it until a click.
     */
    NotificationIcon5Listener(final MainSettingsFragment fragment) {
        settingsFragment = fragment;
    }
    
    final MainSettingsFragment settingsFragment;
    /**
     * Runs as a click callback on the UI thread, so the background changes and the blocking
     * commit() both happen there.
     */
    @Override
    public void onClick(View v) {
        // All 24 cells are written, so the previously highlighted cell is cleared. Background 0
        // removes any drawable.
        settingsFragment.customNotificationIconSelection1.setBackgroundResource(0);
        settingsFragment.customNotificationIconSelection2.setBackgroundResource(0);
        settingsFragment.customNotificationIconSelection3.setBackgroundResource(0);
        settingsFragment.customNotificationIconSelection4.setBackgroundResource(0);
        // Cells count row by row, four per row, as (row - 1) * 4 + column. The unprefixed cells
        // are row 1, so 2_1 gives 1 * 4 + 1 = 5.
        settingsFragment.customNotificationIconSelection2_1.setBackgroundResource(
            R.drawable.dividergreenhorizontal);
        // Rows 2 to 6 hold four cells each, so the grid ends at 6_4, which is 5 * 4 + 4 = 24.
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
        settingsFragment.customNotificationIconSelection6_3.setBackgroundResource(0);
        settingsFragment.customNotificationIconSelection6_4.setBackgroundResource(0);

        // Up to five synchronous commit() attempts, each with a fresh editor, ending at the first
        // success. If all fail, the highlight moves but the old number stays stored.
        for (int i = 0, success = 0; success == 0 && i < 5; i++) {
            SharedPreferences.Editor edit =
                PreferencesHolder.getInstance(
                    settingsFragment.activity.getApplicationContext()).preferences.edit();
                      
            edit.putInt("notificationIcon", 5);
            // The boolean result becomes the int flag that the loop condition tests, so a true
            // commit leaves success at 1 and the loop stops after that pass. For example, one
            // failure followed by a success gives two passes, with i at 0 and then 1.
            success = edit.commit() ? 1 : 0;
        }
    }
}
