/*
 * A started service: onCreate sets AppState.backingUp, posts an ongoing notification whose
 * progress bar is built from progress and max, and starts BackupRunnable on a new thread with this
 * service as its owner. onBind returns null, so the service cannot be bound. saveBackupResult
 * leaves the outcome in shared preferences. When no NotificationManager is available, the service
 * shows a retry toast, clears the flag and stops itself.
 */
package com.project.memoryerrorthree;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.project.app.storage.AppState;
import com.project.app.storage.PreferencesHolder;

/**
 * Twin of RestoreService: shows an ongoing progress notification while BackupRunnable zips the
 * app's data on its own thread. AppState.backingUp is set on create.
 */
public class BackupService extends Service {

	NotificationManager notificationManager;
	Notification notification;
	Context context;
	BackupProgressUpdater backupTask;
	/**
	 * Bound to the main thread, where onCreate runs, so runnables posted to it run there.
	 */
	Handler handler = new Handler();
	/**
	 * progress and max are both 0 when the notification is first built, so the bar starts empty.
	 */
	int progress = 0;
	int max = 0;
	Throwable lastError;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private void buildNotification() {
		notification = new Notification(R.drawable.logo, context.getResources().getString(R.string.Backing_Up_Everything), System.currentTimeMillis());
		// The ongoing flag keeps the user from clearing the notification while the backup runs.
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		notification.contentView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.custom_notification);
		notification.contentView.setImageViewResource(R.id.custom_notification_image, R.drawable.logo);
		notification.contentView.setTextViewText(R.id.custom_notification_title, context.getResources().getString(R.string.Backing_Up_Everything));
		notification.contentView.setProgressBar(R.id.custom_notification_progress_bar, max, progress, false);
	}

	/**
	 * Main shows the outcome once on its next start: "notify_backup" says there is one,
	 * "notify_backup_success" what it was.
	 */
	final void saveBackupResult(boolean success) {
		SharedPreferences.Editor preferenceEditor = PreferencesHolder.getInstance(context.getApplicationContext()).preferences.edit();
		preferenceEditor.putBoolean("notify_backup", true);
		preferenceEditor.putBoolean("notify_backup_success", success);
		// commit writes synchronously, so both flags are stored when this returns.
		preferenceEditor.commit();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before anything else, and cleared again on the failure path below.
		AppState.getInstance().backingUp = true;
		context = this;
		backupTask = new BackupProgressUpdater(this);
		if (getSystemService(Context.NOTIFICATION_SERVICE) instanceof NotificationManager) {
			notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			buildNotification();
			// Any later notify or cancel must use this same id to update or remove the
			// notification.
			notificationManager.notify(1214, notification);
			new Thread(new BackupRunnable(this)).start();
		} else {
			Toast.makeText(context, context.getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
			AppState.getInstance().backingUp = false;
			stopSelf();
		}
	}

}
