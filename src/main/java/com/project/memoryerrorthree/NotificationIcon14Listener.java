/*
 * Click handler that makes icon 14 the chosen notification icon. It clears all 24 cells of the
 * grid held by MainSettingsFragment, gives cell 4_2 the green divider, and then saves 14 under
 * "notificationIcon" in the shared preferences from PreferencesHolder. With four cells per row,
 * row 4, column 2 gives 3 × 4 + 2 = 14. The other icon listeners write the same key, so the last
 * selection wins.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;

import com.project.app.storage.PreferencesHolder;

class NotificationIcon14Listener implements View.OnClickListener {

	final MainSettingsFragment owner;

	NotificationIcon14Listener(MainSettingsFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View view) {
		// saved and attempts control the retry loop at the end. They are declared up front but
		// only set after the grid is redrawn.
		boolean saved;
		int attempts;
		owner.customNotificationIconSelection1
				.setBackgroundResource(0);
		owner.customNotificationIconSelection2
				.setBackgroundResource(0);
		owner.customNotificationIconSelection3
				.setBackgroundResource(0);
		owner.customNotificationIconSelection4
				.setBackgroundResource(0);
		owner.customNotificationIconSelection2_1
				.setBackgroundResource(0);
		owner.customNotificationIconSelection2_2
				.setBackgroundResource(0);
		owner.customNotificationIconSelection2_3
				.setBackgroundResource(0);
		owner.customNotificationIconSelection2_4
				.setBackgroundResource(0);
		owner.customNotificationIconSelection3_1
				.setBackgroundResource(0);
		owner.customNotificationIconSelection3_2
				.setBackgroundResource(0);
		owner.customNotificationIconSelection3_3
				.setBackgroundResource(0);
		owner.customNotificationIconSelection3_4
				.setBackgroundResource(0);
		owner.customNotificationIconSelection4_1
				.setBackgroundResource(0);
		// This is the only cell given a background; the rest get 0, which removes theirs.
		owner.customNotificationIconSelection4_2
				.setBackgroundResource(R.drawable.dividergreenhorizontal);
		owner.customNotificationIconSelection4_3
				.setBackgroundResource(0);
		owner.customNotificationIconSelection4_4
				.setBackgroundResource(0);
		owner.customNotificationIconSelection5_1
				.setBackgroundResource(0);
		owner.customNotificationIconSelection5_2
				.setBackgroundResource(0);
		owner.customNotificationIconSelection5_3
				.setBackgroundResource(0);
		owner.customNotificationIconSelection5_4
				.setBackgroundResource(0);
		owner.customNotificationIconSelection6_1
				.setBackgroundResource(0);
		owner.customNotificationIconSelection6_2
				.setBackgroundResource(0);
		owner.customNotificationIconSelection6_3
				.setBackgroundResource(0);
		owner.customNotificationIconSelection6_4
				.setBackgroundResource(0);
		saved = false;
		attempts = 0;
		// Makes up to five commits and stops at the first true result. If all fail, the highlight
		// stays but nothing is saved.
		while (!saved && attempts < 5) {
			SharedPreferences.Editor prefsEdit = PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences
					.edit();
			prefsEdit.putInt("notificationIcon", 14);
			saved = prefsEdit.commit();
			++attempts;
		}
	}
}
