/*
 * Handles a tap on shady icon 12: it clears the background of all 24 tiles in the fragment's shady
 * grid, gives tile 3_4 the green divider and then stores 12 under "shadyNotificationIcon". Only
 * the fragment reference is kept, and the tile views and the activity are read from it on every
 * click.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;

import com.project.app.storage.PreferencesHolder;

class ShadyIcon12Listener implements View.OnClickListener {

	/**
	 * Source of the tile views and the activity; set once by the constructor and never replaced.
	 */
	final MainSettingsFragment owner;

	ShadyIcon12Listener(MainSettingsFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View view) {
		boolean saved;
		int attempts;
		// Every tile is reset before the chosen one is marked, so whichever tile held the divider
		// before loses it without being tracked. A resource id of 0 removes the background.
		owner.customShadyNotificationIconSelection1
				.setBackgroundResource(0);
		owner.customShadyNotificationIconSelection2
				.setBackgroundResource(0);
		owner.customShadyNotificationIconSelection3
				.setBackgroundResource(0);
		owner.customShadyNotificationIconSelection4
				.setBackgroundResource(0);
		owner.customShadyNotificationIconSelection2_1
				.setBackgroundResource(0);
		owner.customShadyNotificationIconSelection2_2
				.setBackgroundResource(0);
		owner.customShadyNotificationIconSelection2_3
				.setBackgroundResource(0);
		owner.customShadyNotificationIconSelection2_4
				.setBackgroundResource(0);
		owner.customShadyNotificationIconSelection3_1
				.setBackgroundResource(0);
		owner.customShadyNotificationIconSelection3_2
				.setBackgroundResource(0);
		owner.customShadyNotificationIconSelection3_3
				.setBackgroundResource(0);
		// With four tiles per row and the unprefixed tiles as row 1, 3_4 gives (3 - 1) * 4 + 4 =
		// 12, the value written below.
		owner.customShadyNotificationIconSelection3_4
				.setBackgroundResource(R.drawable.dividergreenhorizontal);
		owner.customShadyNotificationIconSelection4_1
				.setBackgroundResource(0);
		owner.customShadyNotificationIconSelection4_2
				.setBackgroundResource(0);
		owner.customShadyNotificationIconSelection4_3
				.setBackgroundResource(0);
		owner.customShadyNotificationIconSelection4_4
				.setBackgroundResource(0);
		owner.customShadyNotificationIconSelection5_1
				.setBackgroundResource(0);
		owner.customShadyNotificationIconSelection5_2
				.setBackgroundResource(0);
		owner.customShadyNotificationIconSelection5_3
				.setBackgroundResource(0);
		owner.customShadyNotificationIconSelection5_4
				.setBackgroundResource(0);
		owner.customShadyNotificationIconSelection6_1
				.setBackgroundResource(0);
		owner.customShadyNotificationIconSelection6_2
				.setBackgroundResource(0);
		owner.customShadyNotificationIconSelection6_3
				.setBackgroundResource(0);
		owner.customShadyNotificationIconSelection6_4
				.setBackgroundResource(0);
		saved = false;
		attempts = 0;
		// There are up to five synchronous commit() calls, each with a new editor, stopping at the
		// first that returns true. If all of them fail, the stored value stays as it was while the
		// divider already shows tile 3_4.
		while (!saved && attempts < 5) {
			SharedPreferences.Editor prefsEdit = PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences
					.edit();
			prefsEdit.putInt("shadyNotificationIcon", 12);
			saved = prefsEdit.commit();
			++attempts;
		}
	}
}
