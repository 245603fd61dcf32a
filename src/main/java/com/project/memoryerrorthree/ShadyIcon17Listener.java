/*
 * Marks tile 5_1 of the fragment's 24-tile shady grid with the green divider and saves 17 under
 * "shadyNotificationIcon" in the preferences that PreferencesHolder keeps. Only the fragment is
 * held. Every click reads the tile views and the activity from it, so they must be set before the
 * listener fires. The tiles are redrawn first, and the value is saved after.
 */
package com.project.memoryerrorthree;

import android.view.View;

/**
 * Click handler for icon 17 in the shady contact icon grid. It writes only the customShady tiles
 * and the "shadyNotificationIcon" key.
 */
class ShadyIcon17Listener implements android.view.View.OnClickListener
{
	/**
	 * Set once in the constructor and read on each click; the listener has no state of its own.
	 */
	final MainSettingsFragment screen;

	ShadyIcon17Listener(MainSettingsFragment screen)
	{
		this.screen = screen;
	}

	@Override
    public void onClick(View v)
    {
	    // All 24 shady tiles are reset, leaving the divider on one tile alone.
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

		screen.customShadyNotificationIconSelection4_1.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection4_2.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection4_3.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection4_4.setBackgroundResource(0);
		
		// In rows of four, row 5, position 1 gives 16+1 = 17.
		screen.customShadyNotificationIconSelection5_1.setBackgroundResource(R.drawable.dividergreenhorizontal);
		screen.customShadyNotificationIconSelection5_2.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection5_3.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection5_4.setBackgroundResource(0);
		
		screen.customShadyNotificationIconSelection6_1.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection6_2.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection6_3.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection6_4.setBackgroundResource(0);
		// All 24 tile fields have been dereferenced by now, so a null one would already have
		// thrown and skipped the save.
		android.content.SharedPreferences.Editor editor;
		
		boolean everythingOk = false;
		int attempt = 0;
		// The write is repeated while commit() returns false, at most five times. If all of them
		// fail, the earlier shady icon stays stored.
		while(!everythingOk && attempt < 5)
		{
			// Each attempt opens the preferences through the application context and starts a new
			// editor.
			editor = com.project.app.storage.PreferencesHolder.getInstance(screen.activity.getApplicationContext()).preferences.edit();
			editor.putInt("shadyNotificationIcon", 17);
			// commit() runs synchronously on the click thread and returns true once the value is
			// stored, which ends the loop.
			everythingOk = editor.commit();
			attempt++;
		}
    }
}
