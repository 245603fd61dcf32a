/*
 * Runs when the first-run dialog is cancelled, for example by the back key. It cancels all
 * notifications this app has shown and stores first_run as false, retrying the commit up to five
 * times.
 */
package com.project.contactlistdialogs;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.project.app.storage.PreferencesHolder;

class FirstRunCancelListener implements DialogInterface.OnCancelListener {
	
	final StartingPopups popups;
	
	FirstRunCancelListener(StartingPopups popups) {
		this.popups = popups;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		
		// Cancel all notifications
		final NotificationManager mNotificationManager = 
				(NotificationManager) popups.activity.getSystemService(
						Context.NOTIFICATION_SERVICE);
		// Unlike the click handler, which cancels only notification 12345, this clears every
		// notification of the app.
		mNotificationManager.cancelAll();
		
		// Make sure the first run preference is set to false
		boolean result = false;
		int attempts = 0;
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
