/*
 * Selects shady icon 15: the click clears the backgrounds of the fragment's 24 shady tiles, puts
 * the green divider on tile 4_3 and then saves 15 under "shadyNotificationIcon" in the preferences
 * behind PreferencesHolder. The only state is the fragment reference, which is read on every click
 * for the tile views and the activity, so those fields have to be set before the first tap.
 * Tapping the same tile again repeats both steps and writes 15 once more.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;

import com.project.app.storage.PreferencesHolder;

/**
 * Click handler for the shady notification icon grid. It highlights cell 4_3 and stores icon
 * number 15.
 */
class ShadyIcon15Listener implements View.OnClickListener {
    /**
     * Stores the fragment. The field is declared final below, so this is its only assignment.
     */
    ShadyIcon15Listener(final MainSettingsFragment fragment) {
        settingsFragment = fragment;
    }
    
    /**
     * Fragment whose tile fields and activity are looked up on each click; nothing from it is
     * cached here.
     */
    final MainSettingsFragment settingsFragment;
    @Override
    public void onClick(View v) {
        // All 24 cells are written, so the previously highlighted cell is cleared. Background 0
        // removes any drawable.
        settingsFragment.customShadyNotificationIconSelection1.setBackgroundResource(0);
        settingsFragment.customShadyNotificationIconSelection2.setBackgroundResource(0);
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
        // Cells count row by row, four per row, as (row - 1) * 4 + column. The unprefixed cells
        // are row 1, so 4_3 gives 3 * 4 + 3 = 15, the number stored below.
        settingsFragment.customShadyNotificationIconSelection4_3.setBackgroundResource(
            R.drawable.dividergreenhorizontal);
        settingsFragment.customShadyNotificationIconSelection4_4.setBackgroundResource(0);
        // Rows 5 and 6 are reset too. A null tile field anywhere stops onClick with an exception
        // before the save.
        settingsFragment.customShadyNotificationIconSelection5_1.setBackgroundResource(0);
        settingsFragment.customShadyNotificationIconSelection5_2.setBackgroundResource(0);
        settingsFragment.customShadyNotificationIconSelection5_3.setBackgroundResource(0);
        settingsFragment.customShadyNotificationIconSelection5_4.setBackgroundResource(0);
        settingsFragment.customShadyNotificationIconSelection6_1.setBackgroundResource(0);
        settingsFragment.customShadyNotificationIconSelection6_2.setBackgroundResource(0);
        settingsFragment.customShadyNotificationIconSelection6_3.setBackgroundResource(0);
        settingsFragment.customShadyNotificationIconSelection6_4.setBackgroundResource(0);

        // commit() is synchronous and returns false on failure. There are up to five attempts,
        // each with a fresh editor, ending at the first success. If every attempt fails, the view
        // shows 4_3 but the old number stays stored.
        for (int i = 0, success = 0; success == 0 && i < 5; i++) {
            // The counter i limits the passes, and the int success acts as the done flag, set to 1
            // only when commit() returns true.
            SharedPreferences.Editor edit =
                PreferencesHolder.getInstance(
                    settingsFragment.activity.getApplicationContext()).preferences.edit();

            // putInt replaces the key's earlier number; this editor changes nothing else in the
            // preferences.
            edit.putInt("shadyNotificationIcon", 15);
            success = edit.commit() ? 1 : 0;
        }
    }
}
