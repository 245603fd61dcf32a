/*
 * Handles a click on the first cell of the second grid row. All 24 cell views of
 * MainSettingsFragment are rewritten so that only 2_1 shows the green divider, then 5 is persisted
 * under "shadyNotificationIcon". Cells count row by row, four per row, so 2_1 is (2 - 1) * 4 + 1 =
 * 5.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;

import com.project.app.storage.PreferencesHolder;

/**
 * Selects the notification icon at cell 2_1: clears the other 23 highlights, marks this one and
 * stores value 5.
 */
class ShadyIcon5Listener implements View.OnClickListener {
		
		/**
		 * The fragment that supplies the cell views and the activity. Its activity must be
		 * non-null when a click arrives, or the save loop throws a NullPointerException.
		 */
		final MainSettingsFragment screen;
		
		ShadyIcon5Listener(MainSettingsFragment screen) {
			this.screen = screen;
		}
		
        /**
         * Every cell is reset so only one highlight remains; a new cell must be added here and in
         * the reset listener.
         */
        public void onClick(View v) {
        	// Zero as the background resource removes any drawable, so every cell other than 2_1
        	// ends with no background.
        	screen.customShadyNotificationIconSelection1.setBackgroundResource(0);
        	screen.customShadyNotificationIconSelection2.setBackgroundResource(0);
        	screen.customShadyNotificationIconSelection3.setBackgroundResource(0);
        	screen.customShadyNotificationIconSelection4.setBackgroundResource(0);
        	// Cell 2_1 corresponds to stored value 5; keep the two in step.
        	screen.customShadyNotificationIconSelection2_1.setBackgroundResource(R.drawable.dividergreenhorizontal);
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
        	screen.customShadyNotificationIconSelection5_1.setBackgroundResource(0);
        	screen.customShadyNotificationIconSelection5_2.setBackgroundResource(0);
        	screen.customShadyNotificationIconSelection5_3.setBackgroundResource(0);
        	screen.customShadyNotificationIconSelection5_4.setBackgroundResource(0);
        	screen.customShadyNotificationIconSelection6_1.setBackgroundResource(0);
        	screen.customShadyNotificationIconSelection6_2.setBackgroundResource(0);
        	screen.customShadyNotificationIconSelection6_3.setBackgroundResource(0);
        	screen.customShadyNotificationIconSelection6_4.setBackgroundResource(0);
    	    // Holds the result of the latest commit(); false keeps the loop going.
    	    boolean saved = false;
     	   	// Counts commit attempts; reaching 5 ends the loop even if none succeeded.
     	   	int editTries = 0;
            // Retries commit() up to five times; a failed save leaves the highlight on 2_1 while
            // the old value stays stored.
            while(saved == false && editTries < 5){
        	   // A new editor is made on each attempt and carries only this one key, so other
        	   // stored settings are left as they were.
        	   SharedPreferences.Editor editor = PreferencesHolder.getInstance(screen.activity.getApplicationContext()).preferences.edit();
          	   editor.putInt("shadyNotificationIcon", 5);
          	   // commit() blocks until the write finishes and returns whether it succeeded.
          	   saved = editor.commit();
          	   editTries++;
            }
        	return;
        }
        
}
