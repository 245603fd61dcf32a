/*
 * Finishes a successful restore: it shows a toast, cancels notification 1214, clears the global
 * restoring flag, clears the held preferences, records success and stops the service.
 */
package com.project.memoryerrorthree;

import android.widget.Toast;

import com.project.app.storage.AppState;
import com.project.app.storage.PreferencesHolder;

class RestoreSuccessRunnable implements Runnable {

	final RestoreService owner;

	RestoreSuccessRunnable(RestoreService service) {
		owner = service;
	}

	@Override
	public void run() {
		// let the user know restore was successful
		Toast.makeText(
				owner.context,
				owner.context.getResources().getString(
						R.string.Restore_Successful),
				Toast.LENGTH_SHORT).show();
		owner.notificationManager.cancel(1214);
		// restore is over
		AppState.getInstance().restoring = false;
		// clear settings for app
		PreferencesHolder.getInstance(owner.context.getApplicationContext()).clear();
		// record that the restore succeeded
		owner.saveRestoreStatus(true);
		// restore service is not necessary to persist in background anymore
		owner.stopSelf();
	}
}
