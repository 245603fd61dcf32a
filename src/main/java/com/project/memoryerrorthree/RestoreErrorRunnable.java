/*
 * Reports a restore failure and shuts the restore service down. It shows a toast: an out-of-memory
 * message after requesting garbage collection, or otherwise the error's string. It then cancels
 * notification 1214, clears AppState's restoring flag, saves a false restore status and stops the
 * service.
 */
package com.project.memoryerrorthree;

import android.widget.Toast;

import com.project.app.storage.AppState;

class RestoreErrorRunnable implements Runnable {
    RestoreErrorRunnable(final RestoreService restoreService) {
        service = restoreService;
    }
    
    final RestoreService service;

    public void run() {
        if (service.error instanceof OutOfMemoryError) {
            System.gc();
            Toast.makeText(
                service.context, 
                service.context.getResources().getString(R.string.out_of_memory), 
                Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(
                service.context, service.error.toString(), Toast.LENGTH_SHORT).show();          
        }

        service.notificationManager.cancel(1214);

        AppState
            .getInstance()
            .restoring = false;
        
        service.saveRestoreStatus(false);

        service.stopSelf();
    }
}
