/*
 * Selects notification icon 18 on click. It clears the background of all 24 notification-icon
 * selection views and gives selection 5_2 the green divider, leaving one visible choice. It then
 * saves 18 under notificationIcon. The steps match the other icon listeners; only the highlighted
 * view and the number differ.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;

import com.project.app.storage.PreferencesHolder;

class NotificationIcon18Listener implements View.OnClickListener {
    NotificationIcon18Listener(final MainSettingsFragment fragment) {
        this.fragment = fragment;
    }
    public void onClick(View view) {
        boolean saved = false;
        int retries = 0;
        // Resource id 0 removes the background. Each unselected view is reset so that no earlier
        // choice stays marked.
        this.fragment.customNotificationIconSelection1.setBackgroundResource(0);
        this.fragment.customNotificationIconSelection2.setBackgroundResource(0);
        this.fragment.customNotificationIconSelection3.setBackgroundResource(0);
        this.fragment.customNotificationIconSelection4.setBackgroundResource(0);
        this.fragment.customNotificationIconSelection2_1.setBackgroundResource(0);
        this.fragment.customNotificationIconSelection2_2.setBackgroundResource(0);
        this.fragment.customNotificationIconSelection2_3.setBackgroundResource(0);
        this.fragment.customNotificationIconSelection2_4.setBackgroundResource(0);
        this.fragment.customNotificationIconSelection3_1.setBackgroundResource(0);
        this.fragment.customNotificationIconSelection3_2.setBackgroundResource(0);
        this.fragment.customNotificationIconSelection3_3.setBackgroundResource(0);
        this.fragment.customNotificationIconSelection3_4.setBackgroundResource(0);
        this.fragment.customNotificationIconSelection4_1.setBackgroundResource(0);
        this.fragment.customNotificationIconSelection4_2.setBackgroundResource(0);
        this.fragment.customNotificationIconSelection4_3.setBackgroundResource(0);
        this.fragment.customNotificationIconSelection4_4.setBackgroundResource(0);
        this.fragment.customNotificationIconSelection5_1.setBackgroundResource(0);
        // The single highlighted view for this choice.
        this.fragment.customNotificationIconSelection5_2.setBackgroundResource(R.drawable.dividergreenhorizontal);
        this.fragment.customNotificationIconSelection5_3.setBackgroundResource(0);
        this.fragment.customNotificationIconSelection5_4.setBackgroundResource(0);
        this.fragment.customNotificationIconSelection6_1.setBackgroundResource(0);
        this.fragment.customNotificationIconSelection6_2.setBackgroundResource(0);
        this.fragment.customNotificationIconSelection6_3.setBackgroundResource(0);
        this.fragment.customNotificationIconSelection6_4.setBackgroundResource(0);
        // commit reports success as a boolean. The loop makes at most five attempts and ends at
        // the first true. After five failures, the grid shows 5_2 while the old icon number
        // remains stored.
        while(saved == false && retries < 5) {
            SharedPreferences.Editor editor = PreferencesHolder.getInstance(this.fragment.activity.getApplicationContext()).preferences.edit();
            // This number is what later reads of notificationIcon get, so it must stay in step
            // with the view highlighted above.
            editor.putInt("notificationIcon", 18);
            saved = editor.commit();
            retries++;
        }
    }
    final MainSettingsFragment fragment;
}
