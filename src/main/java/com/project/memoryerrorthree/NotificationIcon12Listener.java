/*
 * Click handler for one tile of the 24-tile icon grid in MainSettingsFragment. The click clears
 * every tile's background, puts the green divider on tile 3_4, and then writes the number into the
 * app's shared preferences under "notificationIcon". This overwrites whatever icon another tile's
 * listener stored before. The view change comes first and does not wait for the write, so the
 * screen can show tile 12 as chosen even when nothing was saved.
 */
package com.project.memoryerrorthree;

import android.view.View;

/**
 * Click handler for notification icon 12. It highlights that tile and stores 12 under
 * "notificationIcon".
 */
class NotificationIcon12Listener implements android.view.View.OnClickListener
{
	final MainSettingsFragment screen;

	NotificationIcon12Listener(MainSettingsFragment screen)
	{
		this.screen = screen;
	}

	@Override
    public void onClick(View v)
    {
	    // Resetting every tile, not just the old selection, means the handler needs no record of
	    // which icon was chosen before.
	    screen.customNotificationIconSelection1.setBackgroundResource(0);
	    screen.customNotificationIconSelection2.setBackgroundResource(0);
	    screen.customNotificationIconSelection3.setBackgroundResource(0);
	    screen.customNotificationIconSelection4.setBackgroundResource(0);
	    
		// Rows two to six follow the first row, with field names of the form row_column.
		screen.customNotificationIconSelection2_1.setBackgroundResource(0);
		screen.customNotificationIconSelection2_2.setBackgroundResource(0);
		screen.customNotificationIconSelection2_3.setBackgroundResource(0);
		screen.customNotificationIconSelection2_4.setBackgroundResource(0);
		
		screen.customNotificationIconSelection3_1.setBackgroundResource(0);
		screen.customNotificationIconSelection3_2.setBackgroundResource(0);
		screen.customNotificationIconSelection3_3.setBackgroundResource(0);
		// In rows of four, row 3, position 4 gives 8+4 = 12.
		screen.customNotificationIconSelection3_4.setBackgroundResource(R.drawable.dividergreenhorizontal);

		screen.customNotificationIconSelection4_1.setBackgroundResource(0);
		screen.customNotificationIconSelection4_2.setBackgroundResource(0);
		screen.customNotificationIconSelection4_3.setBackgroundResource(0);
		screen.customNotificationIconSelection4_4.setBackgroundResource(0);
		
		screen.customNotificationIconSelection5_1.setBackgroundResource(0);
		screen.customNotificationIconSelection5_2.setBackgroundResource(0);
		screen.customNotificationIconSelection5_3.setBackgroundResource(0);
		screen.customNotificationIconSelection5_4.setBackgroundResource(0);
		
		screen.customNotificationIconSelection6_1.setBackgroundResource(0);
		screen.customNotificationIconSelection6_2.setBackgroundResource(0);
		screen.customNotificationIconSelection6_3.setBackgroundResource(0);
		screen.customNotificationIconSelection6_4.setBackgroundResource(0);
		// Declared outside the loop, but taken fresh from PreferencesHolder on each attempt.
		android.content.SharedPreferences.Editor editor;
		
		boolean everythingOk = false;
		int attempt = 0;
		// The loop exits on the first commit() that returns true, or after five attempts.
		while(!everythingOk && attempt < 5)
		{
			editor = com.project.app.storage.PreferencesHolder.getInstance(screen.activity.getApplicationContext()).preferences.edit();
			editor.putInt("notificationIcon", 12);
			// commit() writes synchronously and reports whether it succeeded, which is what tells
			// the loop whether to retry.
			everythingOk = editor.commit();
			attempt++;
		}
    }
}
