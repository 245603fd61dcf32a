/*
 * Handles a click on the last cell of the first row of the notification icon grid in
 * MainSettingsFragment. It assigns a background to all 24 cell views, giving only cell 4 the green
 * divider, and then commits 4 under "notificationIcon" through an editor obtained from
 * PreferencesHolder. Drawing happens before the write, so the highlight changes regardless of the
 * write's outcome. The fragment's cell views and activity are read only inside onClick.
 */
package com.project.memoryerrorthree;

import android.view.View;

/**
 * Click handler for notification icon 4. It highlights that tile and stores 4 under
 * "notificationIcon".
 */
class NotificationIcon4Listener implements android.view.View.OnClickListener
{
	/**
	 * Fragment holding the cell views and the activity. It is final and set once.
	 */
	final MainSettingsFragment screen;

	/**
	 * Stores the fragment only. Nothing else happens until a click arrives.
	 */
	NotificationIcon4Listener(MainSettingsFragment screen)
	{
		this.screen = screen;
	}

	@Override
    public void onClick(View v)
    {
	    // Each tile is set explicitly, so exactly one tile holds the green divider afterwards.
	    screen.customNotificationIconSelection1.setBackgroundResource(0);
	    screen.customNotificationIconSelection2.setBackgroundResource(0);
	    screen.customNotificationIconSelection3.setBackgroundResource(0);
	    // Icon 4 is the last tile of the first row of four.
	    screen.customNotificationIconSelection4.setBackgroundResource(R.drawable.dividergreenhorizontal);
	    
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
		// Declared before the loop and assigned a fresh editor on each pass.
		android.content.SharedPreferences.Editor editor;
		
		// Holds the result of the latest commit() and ends the loop once it is true.
		boolean everythingOk = false;
		// Counts passes so the loop stops after the fifth.
		int attempt = 0;
		// A failed commit() is retried up to five times. After five failures the old icon stays
		// stored with no message.
		while(!everythingOk && attempt < 5)
		{
			// The full package name replaces an import of PreferencesHolder. It receives the
			// application context.
			editor = com.project.app.storage.PreferencesHolder.getInstance(screen.activity.getApplicationContext()).preferences.edit();
			editor.putInt("notificationIcon", 4);
			// commit() writes synchronously on the click thread. Example: true on the first pass
			// sets attempt to 1 and ends the loop.
			everythingOk = editor.commit();
			attempt++;
		}
    }
}
