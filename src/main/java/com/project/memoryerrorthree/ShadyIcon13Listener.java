/*
 * Moves the shady-grid highlight to tile 4_1 and records 13 under "shadyNotificationIcon" in the
 * preferences kept by PreferencesHolder. The fragment passed to the constructor supplies the 24
 * tile views and the activity whose application context opens the preferences, so it must have
 * those fields set before any click. The views change first, and then the value is saved.
 */
package com.project.memoryerrorthree;

import android.view.View;

/**
 * Click handler for icon 13 in the shady contact icon grid. It stores 13 under
 * "shadyNotificationIcon" and moves the highlight.
 */
class ShadyIcon13Listener implements android.view.View.OnClickListener
{
	/**
	 * Fragment read on every click; the listener keeps no other state.
	 */
	final MainSettingsFragment screen;

	ShadyIcon13Listener(MainSettingsFragment screen)
	{
		this.screen = screen;
	}

	@Override
    public void onClick(View v)
    {
	    // Clearing every shady tile keeps the single-selection look without tracking the previous
	    // icon.
	    screen.customShadyNotificationIconSelection1.setBackgroundResource(0);
	    screen.customShadyNotificationIconSelection2.setBackgroundResource(0);
	    screen.customShadyNotificationIconSelection3.setBackgroundResource(0);
	    screen.customShadyNotificationIconSelection4.setBackgroundResource(0);
	    
		screen.customShadyNotificationIconSelection2_1.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection2_2.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection2_3.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection2_4.setBackgroundResource(0);
		
		screen.customShadyNotificationIconSelection3_1.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection3_2.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection3_3.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection3_4.setBackgroundResource(0);

		// In rows of four, row 4, position 1 gives 12+1 = 13.
		screen.customShadyNotificationIconSelection4_1.setBackgroundResource(R.drawable.dividergreenhorizontal);
		screen.customShadyNotificationIconSelection4_2.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection4_3.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection4_4.setBackgroundResource(0);
		
		screen.customShadyNotificationIconSelection5_1.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection5_2.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection5_3.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection5_4.setBackgroundResource(0);
		
		screen.customShadyNotificationIconSelection6_1.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection6_2.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection6_3.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection6_4.setBackgroundResource(0);
		// Reaching this point means all 24 tile fields were non-null; a null one would have thrown
		// and skipped the save.
		android.content.SharedPreferences.Editor editor;
		
		boolean everythingOk = false;
		int attempt = 0;
		// There are at most five commit() attempts, ending at the first success. Nothing is
		// reported if none succeed.
		while(!everythingOk && attempt < 5)
		{
			// A new editor is made for each attempt. putInt overwrites whatever number the key
			// held, so repeated taps on this tile keep storing 13.
			editor = com.project.app.storage.PreferencesHolder.getInstance(screen.activity.getApplicationContext()).preferences.edit();
			editor.putInt("shadyNotificationIcon", 13);
			// commit() writes synchronously and returns whether the write reached storage; a true
			// result ends the loop.
			everythingOk = editor.commit();
			attempt++;
		}
    }
}
