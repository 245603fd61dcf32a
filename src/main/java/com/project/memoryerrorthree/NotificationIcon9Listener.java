/*
 * Selects icon 9 in the notification icon grid. All tiles are cleared, tile 3_1 gets the green
 * divider, and 9 is committed under "notificationIcon". The listeners for the other tiles write
 * the same key, so the latest tap is the one kept in preferences.
 */
package com.project.memoryerrorthree;

import android.view.View;

/**
 * Click handler for notification icon 9. It highlights that tile and stores 9 under
 * "notificationIcon".
 */
class NotificationIcon9Listener implements android.view.View.OnClickListener
{
	/**
	 * The fragment that owns the tile views and the activity used for preferences; it is assigned
	 * once by the constructor.
	 */
	final MainSettingsFragment screen;

	NotificationIcon9Listener(MainSettingsFragment screen)
	{
		this.screen = screen;
	}

	@Override
    public void onClick(View v)
    {
	    // Every tile is reset on each click, so the highlight always matches the most recent
	    // choice.
	    screen.customNotificationIconSelection1.setBackgroundResource(0);
	    screen.customNotificationIconSelection2.setBackgroundResource(0);
	    screen.customNotificationIconSelection3.setBackgroundResource(0);
	    screen.customNotificationIconSelection4.setBackgroundResource(0);
	    
		screen.customNotificationIconSelection2_1.setBackgroundResource(0);
		screen.customNotificationIconSelection2_2.setBackgroundResource(0);
		screen.customNotificationIconSelection2_3.setBackgroundResource(0);
		screen.customNotificationIconSelection2_4.setBackgroundResource(0);
		
		// In rows of four, row 3, position 1 gives 8+1 = 9.
		screen.customNotificationIconSelection3_1.setBackgroundResource(R.drawable.dividergreenhorizontal);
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
		// Each pass gets its own editor and applies putInt again, so every attempt carries the
		// full change.
		android.content.SharedPreferences.Editor editor;
		
		boolean everythingOk = false;
		// attempt ends at 1 when the first commit succeeds and at 5 when all five fail.
		int attempt = 0;
		// commit() reports failure by returning false. Up to five tries are made before giving up
		// silently.
		while(!everythingOk && attempt < 5)
		{
			editor = com.project.app.storage.PreferencesHolder.getInstance(screen.activity.getApplicationContext()).preferences.edit();
			editor.putInt("notificationIcon", 9);
			// The boolean from commit() feeds the loop condition directly.
			everythingOk = editor.commit();
			attempt++;
		}
    }
}
