/*
 * Runnable that copies the service's progress and maxProgress into the notification's custom
 * progress bar, as a determinate bar, and then reposts the notification.
 */
package com.project.memoryerrorthree;

/**
 * Pushes the current restore progress to the notification progress bar.
 */
class NotificationProgressUpdater implements Runnable {

    final RestoreService service;

    NotificationProgressUpdater(RestoreService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.notification.contentView.setProgressBar(R.id.custom_notification_progress_bar,
                service.maxProgress, service.progress, false);
        // Reusing the fixed id 1214 replaces the shown notification instead of adding a new one.
        service.notificationManager.notify(1214, service.notification);
    }
}
