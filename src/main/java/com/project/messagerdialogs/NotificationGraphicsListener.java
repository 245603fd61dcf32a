/*
 * Handles a choice in the notification graphics dialog. It dismisses the dialog, writes 0 or 1 to
 * the "notification_graphics" preference, then restarts Messager for the owner's contact without
 * an animation and finishes the current activity. Any other index only dismisses.
 */
package com.project.messagerdialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.project.app.storage.PreferencesHolder;
import com.project.memoryerrorthree.Messager;

class NotificationGraphicsListener implements DialogInterface.OnClickListener {
	/** The owning dialog. */
	final NotificationGraphicsDialog owner;
	
	NotificationGraphicsListener(NotificationGraphicsDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface itDialog, int which) {
		itDialog.dismiss();

		switch (which) {
		case 0:
			// Commit the changes, retrying up to five times.
			int attempts = 0;
			boolean success = false;
			// Stops at the first commit that returns true, or after five tries. If all five fail,
			// the activity still relaunches, and the preference keeps its old value.
			while (!success && attempts < 5) {
				SharedPreferences.Editor editor = PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences.edit();
				editor.putInt("notification_graphics", 0);
				success = editor.commit();
				attempts++;
			}
			
			// Launch the Messager activity.
			Intent newIntent2 = new Intent(owner.activity, Messager.class);
			newIntent2.putExtra("contactId", owner.contactId);
			owner.activity.startActivity(newIntent2);
			// Passing 0 for both animations suppresses the transition, so the relaunch looks like
			// an in-place refresh.
			owner.activity.overridePendingTransition(0, 0);

			// Finish the current activity.
			owner.activity.finish();
			
			break;

		// Same steps as case 0, but stores 1.
		case 1:
			// Commit the changes, retrying up to five times.
			int attempts2 = 0;
			boolean success2 = false;
			while (!success2 && attempts2 < 5) {
				SharedPreferences.Editor editor2 = PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences.edit();
				editor2.putInt("notification_graphics", 1);
				success2 = editor2.commit();
				attempts2++;
			}
			
			// Launch the Messager activity.
			Intent newIntent3 = new Intent(owner.activity, Messager.class);
			newIntent3.putExtra("contactId", owner.contactId);
			owner.activity.startActivity(newIntent3);
			owner.activity.overridePendingTransition(0, 0);

			// Finish the current activity.
			owner.activity.finish();
			
			break;

		// Any index other than 0 or 1 is only dismissed; no preference is written and nothing is
		// relaunched.
		default:
			break;
		}
	}
}
