/*
 * Handles a click on the second cell of the second grid row held by MainSettingsFragment. It
 * resets all 24 cell backgrounds, leaves the green divider on 2_2 only, then saves 6 under
 * "shadyNotificationIcon". With cells numbered row by row, four per row, 2_2 is (2 - 1) * 4 + 2 =
 * 6. The fragment's cell fields and the single preference key are shared with the sibling
 * listeners, so the latest click sets both the highlight and the stored number.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;

import com.project.app.storage.PreferencesHolder;

/**
 * Click handler for one cell of the shady notification icon grid; it always stores the fixed value
 * 6 under "shadyNotificationIcon".
 */
class ShadyIcon6Listener implements View.OnClickListener {
    /**
     * The fragment is captured once; the final field below holds it for every click.
     */
    ShadyIcon6Listener(MainSettingsFragment fragment) {
        this.hostFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // All 24 cells are cleared first so only one highlight remains; this listener then marks
        // cell 2_2 as the selection.
        this.hostFragment.customShadyNotificationIconSelection1.setBackgroundResource(0);
        this.hostFragment.customShadyNotificationIconSelection2.setBackgroundResource(0);
        this.hostFragment.customShadyNotificationIconSelection3.setBackgroundResource(0);
        this.hostFragment.customShadyNotificationIconSelection4.setBackgroundResource(0);
        this.hostFragment.customShadyNotificationIconSelection2_1.setBackgroundResource(0);
        this.hostFragment.customShadyNotificationIconSelection2_2.setBackgroundResource(R.drawable.dividergreenhorizontal);
        this.hostFragment.customShadyNotificationIconSelection2_3.setBackgroundResource(0);
        this.hostFragment.customShadyNotificationIconSelection2_4.setBackgroundResource(0);
        this.hostFragment.customShadyNotificationIconSelection3_1.setBackgroundResource(0);
        this.hostFragment.customShadyNotificationIconSelection3_2.setBackgroundResource(0);
        this.hostFragment.customShadyNotificationIconSelection3_3.setBackgroundResource(0);
        this.hostFragment.customShadyNotificationIconSelection3_4.setBackgroundResource(0);
        this.hostFragment.customShadyNotificationIconSelection4_1.setBackgroundResource(0);
        this.hostFragment.customShadyNotificationIconSelection4_2.setBackgroundResource(0);
        this.hostFragment.customShadyNotificationIconSelection4_3.setBackgroundResource(0);
        this.hostFragment.customShadyNotificationIconSelection4_4.setBackgroundResource(0);
        this.hostFragment.customShadyNotificationIconSelection5_1.setBackgroundResource(0);
        this.hostFragment.customShadyNotificationIconSelection5_2.setBackgroundResource(0);
        this.hostFragment.customShadyNotificationIconSelection5_3.setBackgroundResource(0);
        this.hostFragment.customShadyNotificationIconSelection5_4.setBackgroundResource(0);
        this.hostFragment.customShadyNotificationIconSelection6_1.setBackgroundResource(0);
        this.hostFragment.customShadyNotificationIconSelection6_2.setBackgroundResource(0);
        this.hostFragment.customShadyNotificationIconSelection6_3.setBackgroundResource(0);
        this.hostFragment.customShadyNotificationIconSelection6_4.setBackgroundResource(0);
        boolean commitSuccess = false;
        int retryCount = 0;
        // Up to five commit attempts, each with a fresh editor; the loop stops at the first commit
        // that returns true. If all five fail, the stored icon is unchanged while the grid already
        // shows 2_2.
        while (!commitSuccess && retryCount < 5) {
            // The holder is looked up through the fragment's activity each round. A null activity
            // at click time throws here before any save.
            SharedPreferences.Editor editor = PreferencesHolder.getInstance(this.hostFragment.activity.getApplicationContext()).preferences.edit();
            editor.putInt("shadyNotificationIcon", 6);
            // Incremented before commit(), yet the bound still allows exactly five attempts. The
            // count reaches 5 after the fifth commit, and the loop test then fails.
            retryCount++;
            commitSuccess = editor.commit();
        }
    }

    /**
     * Declared after the methods that use it. Java allows this, and the constructor assigns it
     * before any click can read it.
     */
    final MainSettingsFragment hostFragment;
}
