/*
 * Selects shady notification icon 1 on click. It clears the background of all 24 shady selection
 * views except selection 1, which gets the green divider, so one choice is marked. It then stores
 * 1 under shadyNotificationIcon. This key is separate from notificationIcon, so this choice and
 * the regular icon choice do not affect each other.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;

import com.project.app.storage.PreferencesHolder;

class ShadyIcon1Listener implements View.OnClickListener {
    ShadyIcon1Listener(final MainSettingsFragment fragment) {
        this.fragment = fragment;
    }
    public void onClick(View view) {
        boolean saved = false;
        int retries = 0;
        // The highlight is set first, and every later line resets a different view. Only selection
        // 1 ends up with a background.
        this.fragment.customShadyNotificationIconSelection1.setBackgroundResource(R.drawable.dividergreenhorizontal);
        // A background resource of 0 removes any background; each unchosen view must be reset to
        // clear earlier selections.
        this.fragment.customShadyNotificationIconSelection2.setBackgroundResource(0);
        this.fragment.customShadyNotificationIconSelection3.setBackgroundResource(0);
        this.fragment.customShadyNotificationIconSelection4.setBackgroundResource(0);
        this.fragment.customShadyNotificationIconSelection2_1.setBackgroundResource(0);
        this.fragment.customShadyNotificationIconSelection2_2.setBackgroundResource(0);
        this.fragment.customShadyNotificationIconSelection2_3.setBackgroundResource(0);
        this.fragment.customShadyNotificationIconSelection2_4.setBackgroundResource(0);
        this.fragment.customShadyNotificationIconSelection3_1.setBackgroundResource(0);
        this.fragment.customShadyNotificationIconSelection3_2.setBackgroundResource(0);
        this.fragment.customShadyNotificationIconSelection3_3.setBackgroundResource(0);
        this.fragment.customShadyNotificationIconSelection3_4.setBackgroundResource(0);
        this.fragment.customShadyNotificationIconSelection4_1.setBackgroundResource(0);
        this.fragment.customShadyNotificationIconSelection4_2.setBackgroundResource(0);
        this.fragment.customShadyNotificationIconSelection4_3.setBackgroundResource(0);
        this.fragment.customShadyNotificationIconSelection4_4.setBackgroundResource(0);
        this.fragment.customShadyNotificationIconSelection5_1.setBackgroundResource(0);
        this.fragment.customShadyNotificationIconSelection5_2.setBackgroundResource(0);
        this.fragment.customShadyNotificationIconSelection5_3.setBackgroundResource(0);
        this.fragment.customShadyNotificationIconSelection5_4.setBackgroundResource(0);
        this.fragment.customShadyNotificationIconSelection6_1.setBackgroundResource(0);
        this.fragment.customShadyNotificationIconSelection6_2.setBackgroundResource(0);
        this.fragment.customShadyNotificationIconSelection6_3.setBackgroundResource(0);
        this.fragment.customShadyNotificationIconSelection6_4.setBackgroundResource(0);
        // Up to five commit attempts, stopping as soon as commit returns true. If all fail, the
        // highlight shows selection 1 while shadyNotificationIcon keeps its previous value.
        while(saved == false && retries < 5) {
            SharedPreferences.Editor editor = PreferencesHolder.getInstance(this.fragment.activity.getApplicationContext()).preferences.edit();
            // The stored number is what persists, so it must match the highlighted view if either
            // is edited.
            editor.putInt("shadyNotificationIcon", 1);
            saved = editor.commit();
            retries++;
        }
    }
    final MainSettingsFragment fragment;
}
