/*
 * Reacts to a click on the first cell of the 24-cell icon grid in MainSettingsFragment. It moves
 * the green divider to that cell and then persists 1 under "notificationIcon". The view changes
 * come first and the preference write second, so the highlight appears whether or not the write
 * later succeeds. On each retry the listener asks PreferencesHolder again for the preferences of
 * the application context and builds a new editor. The fragment's cell views and activity field
 * are read only when the click happens.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;
import com.project.app.storage.PreferencesHolder;

/**
 * Selects notification icon 1 and clears the highlight of all other icons.
 */
class NotificationIcon1Listener implements View.OnClickListener {

    /**
     * Fragment whose cell views and activity are used on every click. It is final and assigned
     * only by the constructor.
     */
    final MainSettingsFragment fragment;

    /**
     * Only stores the fragment. No view or preference is touched until a click arrives.
     */
    NotificationIcon1Listener(MainSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Holds the result of the latest commit(). It stays false until a write succeeds.
        boolean success = false;
        // Counts attempts. With the limit of 5 the loop makes at most five writes.
        int tries = 0;
        // Only selection 1 keeps the green highlight. The other 23 cells (2 to 4, then 2_1 through
        // 6_4) are cleared so that exactly one icon appears selected.
        fragment.customNotificationIconSelection1
                .setBackgroundResource(R.drawable.dividergreenhorizontal);
        // A resource id of 0 removes the background entirely.
        fragment.customNotificationIconSelection2.setBackgroundResource(0);
        fragment.customNotificationIconSelection3.setBackgroundResource(0);
        fragment.customNotificationIconSelection4.setBackgroundResource(0);
        fragment.customNotificationIconSelection2_1.setBackgroundResource(0);
        fragment.customNotificationIconSelection2_2.setBackgroundResource(0);
        fragment.customNotificationIconSelection2_3.setBackgroundResource(0);
        fragment.customNotificationIconSelection2_4.setBackgroundResource(0);
        fragment.customNotificationIconSelection3_1.setBackgroundResource(0);
        fragment.customNotificationIconSelection3_2.setBackgroundResource(0);
        fragment.customNotificationIconSelection3_3.setBackgroundResource(0);
        fragment.customNotificationIconSelection3_4.setBackgroundResource(0);
        fragment.customNotificationIconSelection4_1.setBackgroundResource(0);
        fragment.customNotificationIconSelection4_2.setBackgroundResource(0);
        fragment.customNotificationIconSelection4_3.setBackgroundResource(0);
        fragment.customNotificationIconSelection4_4.setBackgroundResource(0);
        fragment.customNotificationIconSelection5_1.setBackgroundResource(0);
        fragment.customNotificationIconSelection5_2.setBackgroundResource(0);
        fragment.customNotificationIconSelection5_3.setBackgroundResource(0);
        fragment.customNotificationIconSelection5_4.setBackgroundResource(0);
        fragment.customNotificationIconSelection6_1.setBackgroundResource(0);
        fragment.customNotificationIconSelection6_2.setBackgroundResource(0);
        fragment.customNotificationIconSelection6_3.setBackgroundResource(0);
        fragment.customNotificationIconSelection6_4.setBackgroundResource(0);
        // Stores icon number 1 to match the highlight. The synchronous commit is retried up to
        // five times and stops at the first success.
        while (success == false && tries < 5) {
            // getInstance receives the application context, not the activity itself.
            SharedPreferences.Editor editor = PreferencesHolder
                    .getInstance(fragment.activity.getApplicationContext()).preferences.edit();
            editor.putInt("notificationIcon", 1);
            // Example: if the first commit returns false and the second true, tries ends at 2 and
            // the loop exits with success true.
            success = editor.commit();
            tries++;
        }
    }
}
