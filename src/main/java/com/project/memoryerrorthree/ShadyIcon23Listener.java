/*
 * Handles a click on one icon in a grid of 24 cells held as view fields of MainSettingsFragment.
 * Every cell's background is rewritten so that only cell 6_3 shows the green divider, and then the
 * integer 23 is saved under "shadyNotificationIcon". The fragment's cell fields and that one
 * preference key are shared with the sibling listeners, so whichever listener ran last decides
 * both the highlight and the stored number. Nothing is read back; the listener only writes.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

import com.project.app.storage.PreferencesHolder;

/**
 * Marks one icon in the shady notification icon grid as selected and stores its number.
 */
class ShadyIcon23Listener implements OnClickListener {

	/**
	 * Holds the 24 cell views and the activity that onClick reads. settings.activity must be
	 * non-null when a click arrives, or the save loop throws a NullPointerException.
	 */
	final MainSettingsFragment settings;

	ShadyIcon23Listener(MainSettingsFragment aSettings) {
		settings = aSettings;
	}

	@Override
	public void onClick(View v) {
		// Color.TRANSPARENT is 0, and a background resource of 0 removes the background, so every
		// cell is cleared before one is highlighted.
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
		settings.customShadyNotificationIconSelection3_2
				.setBackgroundResource(Color.TRANSPARENT);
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
		// Only cell 6_3 gets the green divider; it is the cell this selector stands for.
		settings.customShadyNotificationIconSelection6_3
				.setBackgroundResource(R.drawable.dividergreenhorizontal);
		// 6_4 is still cleared after 6_3 is marked. Each call touches only its own view, so the
		// order of these calls does not change which cell ends up highlighted.
		settings.customShadyNotificationIconSelection6_4
				.setBackgroundResource(Color.TRANSPARENT);

		// Stores 23 for this icon, while ShadyIcon10Listener stores 10. Up to five
		// commit attempts, with nothing reported if all fail.
		boolean result = false;
		int i = 0;
		while (result == false && i < 5) {
			// A new editor is taken each round and the put is the same every time, so a later
			// attempt can only write 23 again.
			SharedPreferences.Editor editor = PreferencesHolder.getInstance(
					settings.activity.getApplicationContext()).preferences.edit();
			editor.putInt("shadyNotificationIcon", 23);
			// commit() writes synchronously on the calling thread, here the thread that delivered
			// the click. Its boolean, together with the counter, is what ends the loop.
			result = editor.commit();
			i++;
		}

	}

}
