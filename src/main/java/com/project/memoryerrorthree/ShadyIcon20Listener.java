/*
 * Selects shady notification icon 20 on click. It removes the background from all 24 shady
 * selection views except selection 5_4, which gets the green divider. It then saves 20 under
 * shadyNotificationIcon. Only the shady grid and its key are touched, so the regular icon choice
 * is left as it was.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;

import com.project.app.storage.PreferencesHolder;

class ShadyIcon20Listener implements View.OnClickListener {
    ShadyIcon20Listener(final MainSettingsFragment fragment) {
        this.fragment = fragment;
    }
    public void onClick(View view) {
        boolean saved = false;
        int retries = 0;
        // Resource 0 clears a background. Each unchosen view is reset so that at most one shady
        // selection stays marked.
        this.fragment.customShadyNotificationIconSelection1.setBackgroundResource(0);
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
        // The one non-zero background, marking this listener's choice.
        this.fragment.customShadyNotificationIconSelection5_4.setBackgroundResource(R.drawable.dividergreenhorizontal);
        this.fragment.customShadyNotificationIconSelection6_1.setBackgroundResource(0);
        this.fragment.customShadyNotificationIconSelection6_2.setBackgroundResource(0);
        this.fragment.customShadyNotificationIconSelection6_3.setBackgroundResource(0);
        this.fragment.customShadyNotificationIconSelection6_4.setBackgroundResource(0);
        // commit returns whether the write landed. The loop tries at most five times and exits at
        // the first success. If all five fail, 5_4 appears selected while the stored number is
        // unchanged.
        while(saved == false && retries < 5) {
            SharedPreferences.Editor editor = PreferencesHolder.getInstance(this.fragment.activity.getApplicationContext()).preferences.edit();
            // Later reads of shadyNotificationIcon get this number, so it has to stay paired with
            // the view highlighted above.
            editor.putInt("shadyNotificationIcon", 20);
            saved = editor.commit();
            retries++;
        }
    }
    final MainSettingsFragment fragment;
}
