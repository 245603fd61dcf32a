/*
 * Handles a click on the last cell of the notification icon grid, row 6, column 4, in
 * MainSettingsFragment. It first sets the background of all 24 cell views and then persists the
 * number 24 through a SharedPreferences editor from PreferencesHolder. Because drawing comes
 * first, the highlight moves at once, independent of the write. The fragment's cell views and
 * activity are read at click time rather than captured in the constructor.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;
import com.project.app.storage.PreferencesHolder;

/**
 * Selects notification icon 24 in the 24-cell grid of four columns and six rows. The stored number
 * is (row − 1) × 4 + column, so row 6, column 4 gives 24.
 */
class NotificationIcon24Listener implements View.OnClickListener
{
	/**
	 * Fragment that provides the cell views and the activity whose application context opens the
	 * preferences. It is assigned once.
	 */
	final MainSettingsFragment owner;

	NotificationIcon24Listener(MainSettingsFragment owner)
	{
		this.owner = owner;
	}



	@Override
	public void onClick(View v)
	{
		// Becomes true on the first successful commit, which ends the loop before its fifth pass.
		boolean successful;
		
		// A resource id of 0 removes the background. Every other cell is cleared so that only one
		// cell is highlighted. Any cell added to the grid must be cleared here too.
		this.owner.customNotificationIconSelection1.setBackgroundResource(0);
		this.owner.customNotificationIconSelection2.setBackgroundResource(0);
		this.owner.customNotificationIconSelection3.setBackgroundResource(0);
		this.owner.customNotificationIconSelection4.setBackgroundResource(0);

		this.owner.customNotificationIconSelection2_1.setBackgroundResource(0);
		this.owner.customNotificationIconSelection2_2.setBackgroundResource(0);
		this.owner.customNotificationIconSelection2_3.setBackgroundResource(0);
		this.owner.customNotificationIconSelection2_4.setBackgroundResource(0);

		this.owner.customNotificationIconSelection3_1.setBackgroundResource(0);
		this.owner.customNotificationIconSelection3_2.setBackgroundResource(0);
		this.owner.customNotificationIconSelection3_3.setBackgroundResource(0);
		this.owner.customNotificationIconSelection3_4.setBackgroundResource(0);

		this.owner.customNotificationIconSelection4_1.setBackgroundResource(0);
		this.owner.customNotificationIconSelection4_2.setBackgroundResource(0);
		this.owner.customNotificationIconSelection4_3.setBackgroundResource(0);
		this.owner.customNotificationIconSelection4_4.setBackgroundResource(0);

		this.owner.customNotificationIconSelection5_1.setBackgroundResource(0);
		this.owner.customNotificationIconSelection5_2.setBackgroundResource(0);
		this.owner.customNotificationIconSelection5_3.setBackgroundResource(0);
		this.owner.customNotificationIconSelection5_4.setBackgroundResource(0);

		this.owner.customNotificationIconSelection6_1.setBackgroundResource(0);
		this.owner.customNotificationIconSelection6_2.setBackgroundResource(0);
		this.owner.customNotificationIconSelection6_3.setBackgroundResource(0);
		// The last cell of the last row. Its number, (6 − 1) × 4 + 4 = 24, is the largest the grid
		// can store.
		this.owner.customNotificationIconSelection6_4.setBackgroundResource(R.drawable.dividergreenhorizontal);

		successful = false;
		// Stores 24 under "notificationIcon" with up to five commit attempts. The highlight stays
		// drawn even if every attempt fails.
		for(int blah=0; !successful && blah < 5; blah++)
		{
			// Each pass builds a fresh editor from the preferences PreferencesHolder returns for
			// the application context.
			SharedPreferences.Editor noGood = PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences.edit();

			noGood.putInt("notificationIcon", 24);

			// commit() blocks the click callback until the write finishes. Example: true on the
			// first pass leaves blah at 0 inside the body and stops the loop.
			successful = noGood.commit();
		}
	}

}
