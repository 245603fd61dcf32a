/*
 * Flips the boolean "missedCallNotifications" preference on each click and updates the fragment's
 * check view and label to match the new value. When notifications go off, the check turns red and
 * shows the disabled label. When they go on, it turns green and shows the enabled label.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

class MissedCallToggleListener implements View.OnClickListener {
	
    final MainSettingsFragment screen;

    MissedCallToggleListener(MainSettingsFragment screen) {
    	this.screen = screen;
    }
    
	public void onClick(View v) {
       // Defaults to true, so when nothing is saved yet the first click disables notifications.
       boolean missedCallTrack2 = PreferencesHolder.getInstance(screen.activity.getApplicationContext()).preferences.getBoolean("missedCallNotifications", true);
       if (missedCallTrack2 == true) {
    	   screen.missedCallNotificationsCheck.setBackgroundResource(R.drawable.red);
    	   screen.missedCallNotificationsText.setText(ResourcesHolder.getInstance(screen.activity.getApplicationContext()).resources.getString(R.string.Missed_Call_Notifications_Disabled));
    	   boolean saved = false;
    	   int editTries = 0;
           // Retries commit() until it returns true or five attempts have been made, whichever
           // comes first.
           while(saved == false && editTries < 5){
      	       SharedPreferences.Editor editor = PreferencesHolder.getInstance(screen.activity.getApplicationContext()).preferences.edit();
      	       editor.putBoolean("missedCallNotifications", false);
      	       saved = editor.commit();
      	       editTries++;
           }
    	   // invalidate() requests a redraw after the background change.
    	   screen.missedCallNotificationsCheck.invalidate();
       } else {
    	   screen.missedCallNotificationsCheck.setBackgroundResource(R.drawable.green);
    	   screen.missedCallNotificationsText.setText(ResourcesHolder.getInstance(screen.activity.getApplicationContext()).resources.getString(R.string.Missed_Call_Notifications_Enabled));
    	   boolean saved = false;
    	   int editTries = 0;
           while(saved == false && editTries < 5){
      	       SharedPreferences.Editor editor = PreferencesHolder.getInstance(screen.activity.getApplicationContext()).preferences.edit();
      	       editor.putBoolean("missedCallNotifications", true);
      	       saved = editor.commit();
      	       editTries++;
           }
    	   screen.missedCallNotificationsCheck.invalidate();
       }
    }

}
