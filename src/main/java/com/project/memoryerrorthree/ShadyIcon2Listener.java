/*
 * Handles a click on the second cell of the first grid row. All 24 cell views on
 * MainSettingsFragment are rewritten so only cell 2 keeps the green divider, and the number 2 is
 * then saved under "shadyNotificationIcon". Cells are numbered row by row, four per row, so the
 * unprefixed cells 1 to 4 map straight to their own numbers. The highlight is set before the save,
 * so a failed save leaves the grid and the stored value out of step.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;

import com.project.app.storage.PreferencesHolder;

/**
 * Click handler for the shady notification icon grid. It highlights cell 2 and stores 2 under
 * "shadyNotificationIcon".
 */
class ShadyIcon2Listener implements View.OnClickListener {
    ShadyIcon2Listener(final MainSettingsFragment fragment) {
        settingsFragment = fragment;
    }
    
    final MainSettingsFragment settingsFragment;
    @Override
    public void onClick(View v) {
        // A background resource of 0 removes whatever drawable the cell had, which clears the
        // highlight left by an earlier click.
        settingsFragment.customShadyNotificationIconSelection1.setBackgroundResource(0);
        settingsFragment.customShadyNotificationIconSelection2.setBackgroundResource(R.drawable.dividergreenhorizontal);
        settingsFragment.customShadyNotificationIconSelection3.setBackgroundResource(0);
        settingsFragment.customShadyNotificationIconSelection4.setBackgroundResource(0);
        settingsFragment.customShadyNotificationIconSelection2_1.setBackgroundResource(0);
        settingsFragment.customShadyNotificationIconSelection2_2.setBackgroundResource(0);
        settingsFragment.customShadyNotificationIconSelection2_3.setBackgroundResource(0);
        settingsFragment.customShadyNotificationIconSelection2_4.setBackgroundResource(0);
        settingsFragment.customShadyNotificationIconSelection3_1.setBackgroundResource(0);
        settingsFragment.customShadyNotificationIconSelection3_2.setBackgroundResource(0);
        settingsFragment.customShadyNotificationIconSelection3_3.setBackgroundResource(0);
        settingsFragment.customShadyNotificationIconSelection3_4.setBackgroundResource(0);
        settingsFragment.customShadyNotificationIconSelection4_1.setBackgroundResource(0);
        settingsFragment.customShadyNotificationIconSelection4_2.setBackgroundResource(0);
        settingsFragment.customShadyNotificationIconSelection4_3.setBackgroundResource(0);
        settingsFragment.customShadyNotificationIconSelection4_4.setBackgroundResource(0);
        settingsFragment.customShadyNotificationIconSelection5_1.setBackgroundResource(0);
        settingsFragment.customShadyNotificationIconSelection5_2.setBackgroundResource(0);
        settingsFragment.customShadyNotificationIconSelection5_3.setBackgroundResource(0);
        settingsFragment.customShadyNotificationIconSelection5_4.setBackgroundResource(0);
        settingsFragment.customShadyNotificationIconSelection6_1.setBackgroundResource(0);
        settingsFragment.customShadyNotificationIconSelection6_2.setBackgroundResource(0);
        settingsFragment.customShadyNotificationIconSelection6_3.setBackgroundResource(0);
        settingsFragment.customShadyNotificationIconSelection6_4.setBackgroundResource(0);

        // Makes up to five commits, each on a new editor. success is an int flag set to 1 by the
        // first commit that returns true, which ends the loop, and i caps the loop at five rounds.
        for (int i = 0, success = 0; success == 0 && i < 5; i++) {
            // The fragment's activity must be non-null here, or the call throws before anything is
            // saved.
            SharedPreferences.Editor edit =
                PreferencesHolder.getInstance(
                    settingsFragment.activity.getApplicationContext()).preferences.edit();
                      
            edit.putInt("shadyNotificationIcon", 2);
            success = edit.commit() ? 1 : 0;
        }
    }
}
