/*
 * Handles a click on the row 5, column 4 cell of the notification icon grid kept in
 * MainSettingsFragment. Every cell view receives a background, with only 5_4 getting the green
 * divider, and the value is then committed to the shared preferences obtained through
 * PreferencesHolder. The cell position and the value agree because (5 − 1) × 4 + 4 = 20. The cell
 * views and the activity are fetched from the fragment at click time, so they must already be set
 * when the user taps.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;

import com.project.app.storage.PreferencesHolder;

/**
 * Selects notification icon 20: frame 20 is highlighted, all 24 frames otherwise cleared, and 20
 * stored as "notificationIcon". The frame number must match the stored value.
 */
class NotificationIcon20Listener implements View.OnClickListener {
	/**
	 * Fragment holding the 24 cell views and the activity. It is assigned once by the constructor.
	 */
	final MainSettingsFragment fragment;

	NotificationIcon20Listener(MainSettingsFragment settingsFragment) {
		fragment = settingsFragment;
	}

	@Override
	public void onClick(View v) {
		// Number of commit attempts so far. It bounds the loop to five passes.
		int tries = 0;
		fragment.customNotificationIconSelection1.setBackgroundResource(0);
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
		// Exactly one frame carries the highlight. Adding a frame means updating this listener and
		// its siblings.
		fragment.customNotificationIconSelection5_4.setBackgroundResource(R.drawable.dividergreenhorizontal);
		// Row 6 comes after the selected cell but still has to be cleared, because any earlier
		// click may have highlighted one of its cells.
		fragment.customNotificationIconSelection6_1.setBackgroundResource(0);
		fragment.customNotificationIconSelection6_2.setBackgroundResource(0);
		fragment.customNotificationIconSelection6_3.setBackgroundResource(0);
		fragment.customNotificationIconSelection6_4.setBackgroundResource(0);
		// Becomes true once commit() reports success, which ends the loop early.
		boolean saved = false;
		// commit() is retried up to 5 times while it returns false. If all fail, the preference
		// keeps its old value although the highlight has already moved.
		while (!saved && tries < 5) {
			// A fresh editor from the preferences PreferencesHolder returns for the application
			// context is built on every pass.
			SharedPreferences.Editor preferenceEditor = PreferencesHolder.getInstance(fragment.activity.getApplicationContext()).preferences.edit();
			preferenceEditor.putInt("notificationIcon", 20);
			// commit() runs synchronously on the click thread. Example: true on the first pass
			// leaves tries at 1 and ends the loop.
			saved = preferenceEditor.commit();
			tries++;
		}
	}
}
