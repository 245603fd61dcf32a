/*
 * Reacts to a tap by moving the green divider onto tile 3_3 of the fragment's 24-tile shady grid
 * and storing 11 under "shadyNotificationIcon" in the shared preferences behind PreferencesHolder.
 * The listener holds no state beyond the fragment. It reads the tile views and the activity from
 * that fragment on every click, so those fields must be set before the first tap. The tiles are
 * redrawn first and the preference is written afterwards.
 */
package com.project.memoryerrorthree;

import android.view.View;

/**
 * Click handler for icon 11 in the shady contact icon grid. It only touches the customShady tiles
 * and the "shadyNotificationIcon" key, so the regular icon choice is left alone.
 */
class ShadyIcon11Listener implements android.view.View.OnClickListener
{
	/**
	 * Fragment whose tile fields and activity are read on each click; assigned once in the
	 * constructor and never replaced.
	 */
	final MainSettingsFragment screen;

	ShadyIcon11Listener(MainSettingsFragment screen)
	{
		this.screen = screen;
	}

	@Override
    public void onClick(View v)
    {
	    // Each of the 24 shady tiles is set explicitly, so exactly one keeps the green divider.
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
		// In rows of four, row 3, position 3 gives 8+3 = 11.
		screen.customShadyNotificationIconSelection3_3.setBackgroundResource(R.drawable.dividergreenhorizontal);
		screen.customShadyNotificationIconSelection3_4.setBackgroundResource(0);

		screen.customShadyNotificationIconSelection4_1.setBackgroundResource(0);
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
		// By this point all 24 tile fields have been dereferenced, so a null one would already
		// have thrown and ended onClick before anything is stored.
		android.content.SharedPreferences.Editor editor;
		
		boolean everythingOk = false;
		int attempt = 0;
		// The write is tried at most five times. If every commit() fails, the stored icon keeps
		// its previous value.
		while(!everythingOk && attempt < 5)
		{
			// Each attempt asks PreferencesHolder for the preferences again through the
			// application context and starts a new editor. commit() then writes synchronously on
			// the click thread.
			editor = com.project.app.storage.PreferencesHolder.getInstance(screen.activity.getApplicationContext()).preferences.edit();
			editor.putInt("shadyNotificationIcon", 11);
			everythingOk = editor.commit();
			attempt++;
		}
    }
}
