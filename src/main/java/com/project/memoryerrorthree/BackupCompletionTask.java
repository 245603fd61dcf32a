/*
 * Runs when a backup succeeds. It shows a success toast, cancels notification 1214 and clears the
 * shared backingUp flag, then saves a true result and stops the service.
 */
package com.project.memoryerrorthree;

import android.widget.Toast;

import com.project.app.storage.AppState;

class BackupCompletionTask implements Runnable {
    BackupCompletionTask(final BackupService service) {
        this.service = service;
    }
    public void run() {
        Toast.makeText(this.service.context, this.service.context.getResources().getString(R.string.Backup_Successful), Toast.LENGTH_SHORT).show();
        this.service.notificationManager.cancel(1214);
        // This flag lives on the AppState singleton, so any code reading backingUp sees the backup
        // as over from this point.
        AppState.getInstance().backingUp = false;
        this.service.saveBackupResult(true);
        this.service.stopSelf();
    }
    final BackupService service;
}
