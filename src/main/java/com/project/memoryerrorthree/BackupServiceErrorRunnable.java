/*
 * Reports a failed backup and winds the service down: it shows a toast for owner.lastError,
 * cancels notification 1214, clears the global backing-up flag, records a failed result and stops
 * the service.
 */
package com.project.memoryerrorthree;

import android.widget.Toast;

import com.project.app.storage.AppState;

class BackupServiceErrorRunnable implements Runnable {

	final BackupService owner;

	BackupServiceErrorRunnable(BackupService service) {
		owner = service;
	}

	@Override
	public void run() {
		// give the user the error message that was encountered
		if (owner.lastError instanceof OutOfMemoryError) {
			System.gc();
			Toast.makeText(owner.context,
					owner.context.getResources().getString(R.string.out_of_memory)
					, Toast.LENGTH_SHORT).show();
		} else {
			//any other imaginable error
			Toast.makeText(owner.context, owner.lastError.toString(),
					Toast.LENGTH_SHORT).show();
		}
		owner.notificationManager.cancel(1214);
		// backup is over
		AppState.getInstance().backingUp = false;
		// record that the backup failed
		owner.saveBackupResult(false);
		owner.stopSelf();
	}
}
