/*
 * Handles a click on the row 5, column 1 cell of the icon grid held by MainSettingsFragment. It
 * first gives every one of the 24 cell views a background, with only 5_1 getting the green
 * divider, and then writes 17 to the shared preferences obtained from PreferencesHolder. The
 * listener holds only the fragment, and it reads the cell views and the activity when the click
 * arrives, so those fields must be assigned before the first click. The grid is counted row by row
 * in fours, so 4 × 4 + 1 = 17.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;

import com.project.app.storage.PreferencesHolder;

/**
 * Selects notification icon 17: frame 17 is highlighted, the other 23 frames cleared, and 17
 * stored as "notificationIcon".
 */
class NotificationIcon17Listener implements View.OnClickListener {
	/**
	 * Source of the cell views and the activity on every click. It is assigned once by the
	 * constructor and never replaced.
	 */
	final MainSettingsFragment fragment;

	NotificationIcon17Listener(MainSettingsFragment settingsFragment) {
		fragment = settingsFragment;
	}

	@Override
	public void onClick(View v) {
		// Attempt counter for the commit loop below. Starting at 0 guarantees at least one write.
		int tries = 0;
		// Click callbacks arrive on the main thread, which owns these views, so they can be
		// changed directly here.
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
		// Rows 1 to 4 hold 16 cells, so the first cell of row 5 is icon 17.
		fragment.customNotificationIconSelection5_1.setBackgroundResource(R.drawable.dividergreenhorizontal);
		fragment.customNotificationIconSelection5_2.setBackgroundResource(0);
		fragment.customNotificationIconSelection5_3.setBackgroundResource(0);
		fragment.customNotificationIconSelection5_4.setBackgroundResource(0);
		fragment.customNotificationIconSelection6_1.setBackgroundResource(0);
		fragment.customNotificationIconSelection6_2.setBackgroundResource(0);
		fragment.customNotificationIconSelection6_3.setBackgroundResource(0);
		fragment.customNotificationIconSelection6_4.setBackgroundResource(0);
		boolean saved = false;
		// Up to 5 commits while commit() returns false. After that the stored icon may differ from
		// the highlighted frame.
		while (!saved && tries < 5) {
			// Each pass builds a fresh editor from the preferences PreferencesHolder returns for
			// the application context, so a failed edit is never reused.
			SharedPreferences.Editor preferenceEditor = PreferencesHolder.getInstance(fragment.activity.getApplicationContext()).preferences.edit();
			preferenceEditor.putInt("notificationIcon", 17);
			// commit() writes synchronously and returns whether the write reached storage. Only
			// that result decides whether the loop runs again. Example: results false, false, true
			// stop the loop with tries equal to 3.
			saved = preferenceEditor.commit();
			tries++;
		}
	}
}
