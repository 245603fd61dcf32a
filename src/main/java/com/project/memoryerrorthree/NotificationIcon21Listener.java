/*
 * Handles a click on the first cell of row 6 in the notification icon grid of
 * MainSettingsFragment. It assigns a background to all 24 cell views and then writes 21 under
 * "notificationIcon" through an editor from PreferencesHolder. Painting the cells comes before the
 * preference write, so the screen changes even while commit() is still pending. The listener reads
 * the fragment's cell views and activity only inside onClick.
 */
package com.project.memoryerrorthree;

import android.view.View;

/**
 * Click handler for notification icon 21. It highlights that tile and stores 21 under
 * "notificationIcon".
 */
class NotificationIcon21Listener implements android.view.View.OnClickListener
{
	/**
	 * Fragment supplying the cell views and the activity. It is set once in the constructor.
	 */
	final MainSettingsFragment screen;

	NotificationIcon21Listener(MainSettingsFragment screen)
	{
		this.screen = screen;
	}

	@Override
    public void onClick(View v)
    {
	    // The tiles are cleared to resource 0, which drops their backgrounds, so only the tile
	    // given the divider below stays marked.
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
		screen.customNotificationIconSelection4_4.setBackgroundResource(0);
		
		screen.customNotificationIconSelection5_1.setBackgroundResource(0);
		screen.customNotificationIconSelection5_2.setBackgroundResource(0);
		screen.customNotificationIconSelection5_3.setBackgroundResource(0);
		screen.customNotificationIconSelection5_4.setBackgroundResource(0);
		
		// In rows of four, row 6, position 1 gives 20+1 = 21.
		screen.customNotificationIconSelection6_1.setBackgroundResource(R.drawable.dividergreenhorizontal);
		screen.customNotificationIconSelection6_2.setBackgroundResource(0);
		screen.customNotificationIconSelection6_3.setBackgroundResource(0);
		screen.customNotificationIconSelection6_4.setBackgroundResource(0);
		// Declared outside the loop but given a new editor on each pass.
		android.content.SharedPreferences.Editor editor;
		
		// Set from each commit() result. Once it is true the loop stops.
		boolean everythingOk = false;
		// Counts passes, so the loop runs at most five times.
		int attempt = 0;
		// A failed commit() is retried up to five times. After that the new value is given up
		// without notice.
		while(!everythingOk && attempt < 5)
		{
			// PreferencesHolder is written with its full package name because only View is
			// imported. It opens the preferences for the application context.
			editor = com.project.app.storage.PreferencesHolder.getInstance(screen.activity.getApplicationContext()).preferences.edit();
			editor.putInt("notificationIcon", 21);
			// commit() writes synchronously and returns false when the write fails. Example: false
			// then true ends the loop with attempt equal to 2.
			everythingOk = editor.commit();
			attempt++;
		}
    }
}
