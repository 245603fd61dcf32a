/*
 * Moves the green divider in the fragment's shady grid to tile 5_3 and saves 19 in the preferences
 * kept by PreferencesHolder. The listener keeps only the fragment and reads its 24 tile views and
 * its activity each time it is clicked, so those fields must be set before the first tap. Clearing
 * and marking come first, and the save follows.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;
import com.project.app.storage.PreferencesHolder;

/**
 * Selects shady notification icon 19 in its own 24-cell grid, which is separate from the regular
 * icon grid. The stored number is (row − 1) × 4 + column, so row 5, column 3 gives 19.
 */
class ShadyIcon19Listener implements View.OnClickListener
{
	/**
	 * Fragment supplying the tiles and the activity; it is final and assigned only in the
	 * constructor.
	 */
	final MainSettingsFragment owner;

	ShadyIcon19Listener(MainSettingsFragment owner)
	{
		this.owner = owner;
	}



	@Override
	public void onClick(View v)
	{
		// Declared before the loop so the loop condition can read it; it is set to false just
		// before the first attempt.
		boolean successful;
		
		// A resource id of 0 removes the background. Every other cell is cleared so that only one
		// cell shows the green divider. Any cell added to this grid has to be cleared here too.
		this.owner.customShadyNotificationIconSelection1.setBackgroundResource(0);
		this.owner.customShadyNotificationIconSelection2.setBackgroundResource(0);
		this.owner.customShadyNotificationIconSelection3.setBackgroundResource(0);
		this.owner.customShadyNotificationIconSelection4.setBackgroundResource(0);

		this.owner.customShadyNotificationIconSelection2_1.setBackgroundResource(0);
		this.owner.customShadyNotificationIconSelection2_2.setBackgroundResource(0);
		this.owner.customShadyNotificationIconSelection2_3.setBackgroundResource(0);
		this.owner.customShadyNotificationIconSelection2_4.setBackgroundResource(0);

		this.owner.customShadyNotificationIconSelection3_1.setBackgroundResource(0);
		this.owner.customShadyNotificationIconSelection3_2.setBackgroundResource(0);
		this.owner.customShadyNotificationIconSelection3_3.setBackgroundResource(0);
		this.owner.customShadyNotificationIconSelection3_4.setBackgroundResource(0);

		this.owner.customShadyNotificationIconSelection4_1.setBackgroundResource(0);
		this.owner.customShadyNotificationIconSelection4_2.setBackgroundResource(0);
		this.owner.customShadyNotificationIconSelection4_3.setBackgroundResource(0);
		this.owner.customShadyNotificationIconSelection4_4.setBackgroundResource(0);

		this.owner.customShadyNotificationIconSelection5_1.setBackgroundResource(0);
		this.owner.customShadyNotificationIconSelection5_2.setBackgroundResource(0);
		// This is the only non-zero background written, and it must stay on the tile matching the
		// 19 saved below.
		this.owner.customShadyNotificationIconSelection5_3.setBackgroundResource(R.drawable.dividergreenhorizontal);
		this.owner.customShadyNotificationIconSelection5_4.setBackgroundResource(0);

		this.owner.customShadyNotificationIconSelection6_1.setBackgroundResource(0);
		this.owner.customShadyNotificationIconSelection6_2.setBackgroundResource(0);
		this.owner.customShadyNotificationIconSelection6_3.setBackgroundResource(0);
		this.owner.customShadyNotificationIconSelection6_4.setBackgroundResource(0);

		successful = false;
		// Writes "shadyNotificationIcon", not "notificationIcon". The commit is tried at most five
		// times, and the highlight stays drawn even if all attempts fail.
		for(int blah=0; !successful && blah < 5; blah++)
		{
			// Each pass takes the preferences again through the application context and opens a
			// new editor.
			SharedPreferences.Editor noGood = PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences.edit();

			noGood.putInt("shadyNotificationIcon", 19);

			// commit() writes synchronously and returns true on success, which ends the loop. A
			// false result leads to another pass until five have run.
			successful = noGood.commit();
		}
	}

}
