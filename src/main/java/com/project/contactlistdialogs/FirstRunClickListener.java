/*
 * Runs when a first-run dialog button is pressed. It cancels the notification with id 12345 and
 * stores first_run as false. The button index is ignored, so every button has the same effect.
 */
package com.project.contactlistdialogs;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.project.app.storage.PreferencesHolder;

class FirstRunClickListener implements DialogInterface.OnClickListener {
	
	final StartingPopups popups;
	
	FirstRunClickListener(StartingPopups popups) {
		this.popups = popups;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// Cancel the notification
		final NotificationManager mNotificationManager = 
				(NotificationManager) popups.activity.getSystemService(
						Context.NOTIFICATION_SERVICE);
		mNotificationManager.cancel(12345);
		
		// Make sure the first run preference is set to false
		boolean result = false;
		int attempts = 0;
		// Retries while commit() reports failure. After five failures the flag stays unchanged and
		// nothing is reported.
		while (!result && (attempts < 5)) {
			SharedPreferences.Editor editor = 
					PreferencesHolder.getInstance(popups.activity.getApplicationContext()
							).preferences.edit();
			editor.putBoolean("first_run", false);			
			result = editor.commit();
			attempts++;
		}
	}
}
