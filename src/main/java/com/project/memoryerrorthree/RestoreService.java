/*
 * Started service that sets AppState's restoring flag, posts a notification with a custom progress
 * layout and runs RestoreTask on a new thread. It passes itself to that task and to
 * NotificationProgressUpdater. progress, maxProgress and error are package-visible and start at 0,
 * 0 and null. If the notification service is not a NotificationManager, the flag is cleared, a
 * toast asks to retry and the service stops.
 */
package com.project.memoryerrorthree;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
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

public class RestoreService extends Service {

	NotificationManager notificationManager;
	Notification notification;
	Context context;
	NotificationProgressUpdater restoreHelper;
	Handler handler = new Handler();
	int progress = 0;
	int maxProgress = 0;
	Throwable error;

	@Override
	public IBinder onBind(Intent intent) {
		// Returns null, so the service can only be started, not bound.
		return null;
	}

	private void buildNotification() {
		notification = new Notification(R.drawable.logo, context.getResources().getString(R.string.Restoring_Everything), System.currentTimeMillis());
		notification.flags |= 2;
		notification.contentView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.custom_notification);
		notification.contentView.setImageViewResource(R.id.custom_notification_image, R.drawable.logo);
		notification.contentView.setTextViewText(R.id.custom_notification_title, context.getResources().getString(R.string.Restoring_Everything));
		// With progress and maxProgress both 0 at this point, the bar starts empty; false makes it
		// determinate.
		notification.contentView.setProgressBar(R.id.custom_notification_progress_bar, maxProgress, progress, false);
		Intent intent = new Intent(this, RestoreService.class);
		PendingIntent pendingintent = PendingIntent.getActivity(this, 0, intent, 0);
		notification.contentIntent = pendingintent;
	}

	/**
	 * Writes notify_restore as true along with the outcome flag, committing synchronously.
	 */
	final void saveRestoreStatus(boolean success) {
		SharedPreferences.Editor preferenceEditor = PreferencesHolder.getInstance(context.getApplicationContext()).preferences.edit();
		preferenceEditor.putBoolean("notify_restore", true);
		preferenceEditor.putBoolean("notify_restore_success", success);
		preferenceEditor.commit();
	}

	/**
	 * The work starts here rather than in onStartCommand, so starting the service again while it
	 * runs does not launch a second restore thread.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		AppState.getInstance().restoring = true;
		context = this;
		restoreHelper = new NotificationProgressUpdater(this);
		if (getSystemService(Context.NOTIFICATION_SERVICE) instanceof NotificationManager) {
			notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			buildNotification();
			notificationManager.notify(1214, notification);
			new Thread(new RestoreTask(this)).start();
		} else {
			Toast.makeText(context, context.getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
			AppState.getInstance().restoring = false;
			stopSelf();
		}
	}

}
