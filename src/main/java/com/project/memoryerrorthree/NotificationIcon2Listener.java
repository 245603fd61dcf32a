/*
 * Handles a click on the second cell of the first row of the notification icon grid in
 * MainSettingsFragment. It assigns a background to every one of the 24 cell views and then stores
 * 2 under "notificationIcon" through an editor from PreferencesHolder. The cells are painted
 * before the preference is written, so the highlight moves even while commit() is still running.
 * The listener keeps the fragment and reads its cell views and activity only when a click arrives.
 */
package com.project.memoryerrorthree;

import android.view.View;

/**
 * Click handler for notification icon 2. It moves the green highlight to that tile and stores 2
 * under "notificationIcon".
 */
class NotificationIcon2Listener implements android.view.View.OnClickListener
{
	/**
	 * Fragment holding the cell views and the activity. It is set once in the constructor.
	 */
	final MainSettingsFragment screen;

	/**
	 * Only keeps the fragment. Views and preferences are not touched until onClick.
	 */
	NotificationIcon2Listener(MainSettingsFragment screen)
	{
		this.screen = screen;
	}

	@Override
    public void onClick(View v)
    {
	    // Every tile is set either to resource 0, which removes its background, or to the divider,
	    // so only one tile stays highlighted.
	    screen.customNotificationIconSelection1.setBackgroundResource(0);
	    // The first row holds icons 1 to 4, so icon 2 is its second tile.
	    screen.customNotificationIconSelection2.setBackgroundResource(R.drawable.dividergreenhorizontal);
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
		screen.customNotificationIconSelection4_4.setBackgroundResource(0);
		
		screen.customNotificationIconSelection5_1.setBackgroundResource(0);
		screen.customNotificationIconSelection5_2.setBackgroundResource(0);
		screen.customNotificationIconSelection5_3.setBackgroundResource(0);
		screen.customNotificationIconSelection5_4.setBackgroundResource(0);
		
		screen.customNotificationIconSelection6_1.setBackgroundResource(0);
		screen.customNotificationIconSelection6_2.setBackgroundResource(0);
		screen.customNotificationIconSelection6_3.setBackgroundResource(0);
		screen.customNotificationIconSelection6_4.setBackgroundResource(0);
		// Declared once and given a new editor on every pass of the loop.
		android.content.SharedPreferences.Editor editor;
		
		// Holds the latest commit() result. It stays false until a write succeeds.
		boolean everythingOk = false;
		// Counts passes, which caps the writes at five.
		int attempt = 0;
		// commit() returns false on a failed write. The write is tried at most five times, and
		// after five failures the old value stays with nothing reported.
		while(!everythingOk && attempt < 5)
		{
			// PreferencesHolder is named by its full package because it is not imported. It uses
			// the application context.
			editor = com.project.app.storage.PreferencesHolder.getInstance(screen.activity.getApplicationContext()).preferences.edit();
			editor.putInt("notificationIcon", 2);
			// Example: results false, false, true leave attempt at 3 with everythingOk true.
			everythingOk = editor.commit();
			attempt++;
		}
    }
}
