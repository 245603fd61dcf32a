/*
 * Selects icon 10 in the shady notification icon grid on MainSettingsFragment. Every cell's
 * background is cleared, cell 3_2 receives the green divider, and 10 is committed under
 * "shadyNotificationIcon". That key is separate from the "notificationIcon" key written by the
 * regular grid's listeners, so the two grids keep independent choices.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

import com.project.app.storage.PreferencesHolder;

/**
 * Works like ShadyIcon23Listener but for another icon: highlights cell 3_2 and stores
 * 10.
 */
class ShadyIcon10Listener implements OnClickListener {

	/**
	 * Provides the shady grid cell views and the activity used to reach preferences; it is
	 * assigned once in the constructor.
	 */
	final MainSettingsFragment settings;

	ShadyIcon10Listener(MainSettingsFragment aSettings) {
		settings = aSettings;
	}

	@Override
	public void onClick(View v) {
		// Passing Color.TRANSPARENT, which is 0, clears each cell's background, so exactly one
		// cell ends up highlighted.
		settings.customShadyNotificationIconSelection1
				.setBackgroundResource(Color.TRANSPARENT);
		settings.customShadyNotificationIconSelection2
				.setBackgroundResource(Color.TRANSPARENT);
		settings.customShadyNotificationIconSelection3
				.setBackgroundResource(Color.TRANSPARENT);
		settings.customShadyNotificationIconSelection4
				.setBackgroundResource(Color.TRANSPARENT);
		settings.customShadyNotificationIconSelection2_1
				.setBackgroundResource(Color.TRANSPARENT);
		settings.customShadyNotificationIconSelection2_2
				.setBackgroundResource(Color.TRANSPARENT);
		settings.customShadyNotificationIconSelection2_3
				.setBackgroundResource(Color.TRANSPARENT);
		settings.customShadyNotificationIconSelection2_4
				.setBackgroundResource(Color.TRANSPARENT);
		settings.customShadyNotificationIconSelection3_1
				.setBackgroundResource(Color.TRANSPARENT);
		// Counting (row - 1) * 4 + column, with the unprefixed cells as row 1, cell 3_2 is 2 * 4 +
		// 2 = 10. It is the only cell given a drawable.
		settings.customShadyNotificationIconSelection3_2
				.setBackgroundResource(R.drawable.dividergreenhorizontal);
		settings.customShadyNotificationIconSelection3_3
				.setBackgroundResource(Color.TRANSPARENT);
		settings.customShadyNotificationIconSelection3_4
				.setBackgroundResource(Color.TRANSPARENT);
		settings.customShadyNotificationIconSelection4_1
				.setBackgroundResource(Color.TRANSPARENT);
		settings.customShadyNotificationIconSelection4_2
				.setBackgroundResource(Color.TRANSPARENT);
		settings.customShadyNotificationIconSelection4_3
				.setBackgroundResource(Color.TRANSPARENT);
		settings.customShadyNotificationIconSelection4_4
				.setBackgroundResource(Color.TRANSPARENT);
		settings.customShadyNotificationIconSelection5_1
				.setBackgroundResource(Color.TRANSPARENT);
		settings.customShadyNotificationIconSelection5_2
				.setBackgroundResource(Color.TRANSPARENT);
		settings.customShadyNotificationIconSelection5_3
				.setBackgroundResource(Color.TRANSPARENT);
		settings.customShadyNotificationIconSelection5_4
				.setBackgroundResource(Color.TRANSPARENT);
		settings.customShadyNotificationIconSelection6_1
				.setBackgroundResource(Color.TRANSPARENT);
		settings.customShadyNotificationIconSelection6_2
				.setBackgroundResource(Color.TRANSPARENT);
		settings.customShadyNotificationIconSelection6_3
				.setBackgroundResource(Color.TRANSPARENT);
		settings.customShadyNotificationIconSelection6_4
				.setBackgroundResource(Color.TRANSPARENT);

		// Retries the commit up to five times and stops at the first success; nothing is shown if
		// all attempts fail.
		boolean result = false;
		// i counts commit attempts. For example, one failure followed by a success stops the loop
		// with i at 2 and result true.
		int i = 0;
		while (result == false && i < 5) {
			SharedPreferences.Editor editor = PreferencesHolder.getInstance(
					settings.activity.getApplicationContext()).preferences.edit();
			// Must stay distinct from the 23 written by ShadyIcon23Listener so the two
			// choices remain different stored values.
			editor.putInt("shadyNotificationIcon", 10);
			// commit() writes synchronously on the UI thread and returns whether the new values
			// reached persistent storage.
			result = editor.commit();
			i++;
		}

	}

}
