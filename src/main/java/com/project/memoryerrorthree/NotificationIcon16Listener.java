/*
 * Handles a click on the last tile of the fourth row in the notification icon grid owned by
 * MainSettingsFragment. The handler changes the view first, clearing every tile's background and
 * marking tile 4_4 with the green divider. Only then does it store the choice under
 * "notificationIcon" in the shared preferences from PreferencesHolder. Every icon listener
 * overwrites that key, so the stored number reflects the most recent click whose commit succeeded.
 */
package com.project.memoryerrorthree;

import android.view.View;

/**
 * Click handler for notification icon 16. It highlights that tile and stores 16 under
 * "notificationIcon".
 */
class NotificationIcon16Listener implements android.view.View.OnClickListener
{
	final MainSettingsFragment screen;

	NotificationIcon16Listener(MainSettingsFragment screen)
	{
		this.screen = screen;
	}

	@Override
    public void onClick(View v)
    {
	    // All 24 tiles are reset, leaving the single divider set below as the only highlight.
	    screen.customNotificationIconSelection1.setBackgroundResource(0);
	    screen.customNotificationIconSelection2.setBackgroundResource(0);
	    screen.customNotificationIconSelection3.setBackgroundResource(0);
	    screen.customNotificationIconSelection4.setBackgroundResource(0);
	    
		screen.customNotificationIconSelection2_1.setBackgroundResource(0);
		screen.customNotificationIconSelection2_2.setBackgroundResource(0);
		screen.customNotificationIconSelection2_3.setBackgroundResource(0);
		screen.customNotificationIconSelection2_4.setBackgroundResource(0);
		
		screen.customNotificationIconSelection3_1.setBackgroundResource(0);
		screen.customNotificationIconSelection3_2.setBackgroundResource(0);
		screen.customNotificationIconSelection3_3.setBackgroundResource(0);
		screen.customNotificationIconSelection3_4.setBackgroundResource(0);

		screen.customNotificationIconSelection4_1.setBackgroundResource(0);
		screen.customNotificationIconSelection4_2.setBackgroundResource(0);
		screen.customNotificationIconSelection4_3.setBackgroundResource(0);
		// In rows of four, row 4, position 4 gives 12+4 = 16.
		screen.customNotificationIconSelection4_4.setBackgroundResource(R.drawable.dividergreenhorizontal);
		
		// Under the same numbering, rows five and six hold icons 17 to 24.
		screen.customNotificationIconSelection5_1.setBackgroundResource(0);
		screen.customNotificationIconSelection5_2.setBackgroundResource(0);
		screen.customNotificationIconSelection5_3.setBackgroundResource(0);
		screen.customNotificationIconSelection5_4.setBackgroundResource(0);
		
		screen.customNotificationIconSelection6_1.setBackgroundResource(0);
		screen.customNotificationIconSelection6_2.setBackgroundResource(0);
		screen.customNotificationIconSelection6_3.setBackgroundResource(0);
		screen.customNotificationIconSelection6_4.setBackgroundResource(0);
		// Declared outside the loop; each pass assigns a new editor from PreferencesHolder.
		android.content.SharedPreferences.Editor editor;
		
		boolean everythingOk = false;
		int attempt = 0;
		// commit() returning false triggers another try, up to five in all. A value that is never
		// saved is not reported.
		while(!everythingOk && attempt < 5)
		{
			editor = com.project.app.storage.PreferencesHolder.getInstance(screen.activity.getApplicationContext()).preferences.edit();
			editor.putInt("notificationIcon", 16);
			// commit() writes synchronously on the calling thread, here the UI thread running
			// onClick, and returns true once the value is stored.
			everythingOk = editor.commit();
			attempt++;
		}
    }
}
