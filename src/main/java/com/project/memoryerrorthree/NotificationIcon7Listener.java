/*
 * Selects icon 7 in the notification icon grid. Every tile on the fragment loses its background,
 * tile 2_3 gets the green divider, and 7 is written to preferences under "notificationIcon". That
 * key is shared with the listeners for the other tiles, so the most recent tap is what is stored.
 */
package com.project.memoryerrorthree;

import android.view.View;

/**
 * Click handler for notification icon 7. It highlights that tile and stores 7 under
 * "notificationIcon".
 */
class NotificationIcon7Listener implements android.view.View.OnClickListener
{
	/**
	 * The settings fragment whose tile views and activity are used on each click; the constructor
	 * sets it once.
	 */
	final MainSettingsFragment screen;

	NotificationIcon7Listener(MainSettingsFragment screen)
	{
		this.screen = screen;
	}

	@Override
    public void onClick(View v)
    {
	    // All 24 tiles are reset here, so no earlier highlight can survive the click.
	    screen.customNotificationIconSelection1.setBackgroundResource(0);
	    screen.customNotificationIconSelection2.setBackgroundResource(0);
	    screen.customNotificationIconSelection3.setBackgroundResource(0);
	    screen.customNotificationIconSelection4.setBackgroundResource(0);
	    
		screen.customNotificationIconSelection2_1.setBackgroundResource(0);
		screen.customNotificationIconSelection2_2.setBackgroundResource(0);
		// Tiles are numbered in rows of four: row r, position p is icon (r-1)*4+p, so row 2,
		// position 3 is 4+3 = 7.
		screen.customNotificationIconSelection2_3.setBackgroundResource(R.drawable.dividergreenhorizontal);
		screen.customNotificationIconSelection2_4.setBackgroundResource(0);
		
		screen.customNotificationIconSelection3_1.setBackgroundResource(0);
		screen.customNotificationIconSelection3_2.setBackgroundResource(0);
		screen.customNotificationIconSelection3_3.setBackgroundResource(0);
		screen.customNotificationIconSelection3_4.setBackgroundResource(0);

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
		// A new editor is obtained on each attempt, so every try applies putInt again before its
		// commit().
		android.content.SharedPreferences.Editor editor;
		
		boolean everythingOk = false;
		// attempt counts finished tries. If four commits return false and the fifth returns true,
		// the loop stops with attempt at 5 and everythingOk true.
		int attempt = 0;
		// This retries a failed commit() up to five times. The loop stops on the first success.
		while(!everythingOk && attempt < 5)
		{
			editor = com.project.app.storage.PreferencesHolder.getInstance(screen.activity.getApplicationContext()).preferences.edit();
			editor.putInt("notificationIcon", 7);
			// commit() writes synchronously, and only its true result ends the loop early.
			everythingOk = editor.commit();
			attempt++;
		}
    }
}
