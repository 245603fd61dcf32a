/*
 * Runnable that copies the service's current max and progress into the notification's custom
 * progress bar, then reposts the notification under id 1214 so that the shown one updates.
 */
package com.project.memoryerrorthree;

class BackupProgressUpdater implements Runnable {
    //The run method updates the notification progress bar
    @Override
    public void run() {
        service.notification.contentView.setProgressBar(R.id.custom_notification_progress_bar, service.max, service.progress, false);
        service.notificationManager.notify(1214, service.notification);
    }

    BackupProgressUpdater(BackupService service) {
        this.service=service;
    }

    final BackupService service;
}
