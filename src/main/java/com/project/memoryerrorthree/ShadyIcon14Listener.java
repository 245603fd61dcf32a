/*
 * Handles a tap in the shady icon grid by moving the green divider to tile 4_2 and saving 14 under
 * "shadyNotificationIcon" through PreferencesHolder. The listener keeps only the fragment. Each
 * click reads the 24 tile views and the activity from it, so those must be assigned before the
 * listener fires. The save always follows the redraw.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;

import com.project.app.storage.PreferencesHolder;

/**
 * Restores the notification icon choice to value 14: clears every selection highlight, marks cell
 * 4_2 and stores the value.
 */
class ShadyIcon14Listener implements View.OnClickListener {

	/**
	 * Set once in the constructor; supplies the tile views and the activity used for the
	 * application context.
	 */
	final MainSettingsFragment screen;

	ShadyIcon14Listener(MainSettingsFragment screen) {
		this.screen = screen;
	}

	/**
	 * All 24 cells are cleared before one is marked, so exactly one highlight remains.
	 */
	public void onClick(View v) {
		// Cells 1 through 4 without a row prefix are the first row. Counting four per row, 4_2 is
		// (4 - 1) * 4 + 2 = 14.
		screen.customShadyNotificationIconSelection1
				.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection2
				.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection3
				.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection4
				.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection2_1
				.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection2_2
				.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection2_3
				.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection2_4
				.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection3_1
				.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection3_2
				.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection3_3
				.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection3_4
				.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection4_1
				.setBackgroundResource(0);
		// This is the cell highlighted for value 14; keep it aligned with the value saved below.
		screen.customShadyNotificationIconSelection4_2
				.setBackgroundResource(R.drawable.dividergreenhorizontal);
		screen.customShadyNotificationIconSelection4_3
				.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection4_4
				.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection5_1
				.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection5_2
				.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection5_3
				.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection5_4
				.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection6_1
				.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection6_2
				.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection6_3
				.setBackgroundResource(0);
		screen.customShadyNotificationIconSelection6_4
				.setBackgroundResource(0);
	       boolean saved = false;
    	   int editTries = 0;
           // Commit is retried up to five times; the highlight has already changed even if every
           // attempt fails.
           while(saved == false && editTries < 5){
       	       // Each try fetches the preferences again from the application context and opens a
       	       // new editor, so a failed commit is retried with a fresh editor.
       	       SharedPreferences.Editor editor = PreferencesHolder.getInstance(screen.activity.getApplicationContext()).preferences.edit();
       	       editor.putInt("shadyNotificationIcon", 14);
       	       // commit() blocks the click thread until the write finishes and returns false on
       	       // failure, which keeps the loop going for at most five passes.
       	       saved = editor.commit();
       	       editTries++;
           }
		return;
	}

}
