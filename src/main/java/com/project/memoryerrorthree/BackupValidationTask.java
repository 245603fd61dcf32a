/*
 * Checks in the background whether a zip on external storage holds any contact, SMS or call
 * database, then reacts on the UI thread. doInBackground runs validateBackup, which fills
 * backupFile, emptyBackup and failure and then publishes true on success or false after any
 * Throwable. onProgressUpdate hands that flag to showResult, which reads the same fields to open a
 * restore confirmation dialog or show a toast. The fields are set before publishProgress, so
 * showResult sees their final values.
 */
package com.project.memoryerrorthree;

import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.project.app.storage.ResourcesHolder;
import com.project.contactlistdialogs.RestoreConfirmDialogFragment;

import java.io.File;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

class BackupValidationTask extends AsyncTask<Void, Boolean, Void> {


	final MainSettingsFragment settings;
	private File backupFile;
	/**
	 * Starts true and turns false only when an entry with a database name is found, so a missing
	 * file leaves it true.
	 */
	private boolean emptyBackup = true;
	/**
	 * Holds whatever validateBackup caught, including Errors such as OutOfMemoryError, for
	 * showResult to inspect.
	 */
	private Throwable failure = null;

	BackupValidationTask(MainSettingsFragment aSettings) {
		settings = aSettings;
	}
	
	protected Void validateBackup(Void... params) {
		try {
			backupFile = new File(Environment.getExternalStorageDirectory()
					+ "/nadareally.zip");

			// If the file is absent the scan is skipped but true is still published, and
			// showResult then reports that no backup is available.
			if (backupFile != null && backupFile.exists()) {
				ZipFile backupZipFile = new ZipFile(
						Environment.getExternalStorageDirectory()
								+ "/nadareally.zip");
				Enumeration<? extends ZipEntry> entries = backupZipFile.entries();

				// An entry counts if its name merely contains one of the three names, so both
				// "backup/sms.db" and "sms.db-journal" clear emptyBackup.
				while (entries.hasMoreElements()) {
					ZipEntry entry = entries.nextElement();
					if (entry.getName().contains("contacts.db")
							|| entry.getName().contains("sms.db")
							|| entry.getName().contains("calls.db")) {
						emptyBackup = false;
					}
				}
			}
			// Let's send a <true> value.
			publishProgress(true);
		} catch (Throwable t) {
			//Let's send the exception to the UI, instead of throwing it. Then we can analyze it and inform the user in different ways, depending on the cause of the issue.
			failure = t;
			publishProgress(false);
		}
		return null;

	}

	protected void showResult(Boolean... result) {
		try{
		// True only means the scan finished without throwing, not that a usable backup exists, so
		// the file and emptyBackup are checked again here.
		if (result[0]) {
			if (backupFile != null && backupFile.exists()) {
				if (!emptyBackup) {
					if (settings.isSdCardAvailable()) {
						RestoreConfirmDialogFragment.newInstance()
								.show(settings.activity.getSupportFragmentManager(), RestoreConfirmDialogFragment.class.getName());
					} else {
						Toast.makeText(settings.activity, ResourcesHolder.getInstance(settings.activity
								.getApplicationContext()).resources
								.getString(R.string.Your_SD_Card_Is_Unavailable), Toast.LENGTH_SHORT)
								.show();
					}
				} else {
					Toast.makeText(
							settings.activity,
							ResourcesHolder.getInstance(settings.activity.getApplicationContext()).resources
									.getString(R.string.shady_two_backups_not_compatible),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(settings.activity,
						ResourcesHolder.getInstance(settings.activity.getApplicationContext()).resources.getString(R.string.No_Backup_Available),
						Toast.LENGTH_SHORT).show();
			}

		} else {// boolean result is false, the Throwable was stored in failure.
			// An OutOfMemoryError triggers a collection request before the out-of-memory message;
			// any other failure shows its toString text.
			if(failure!=null&& failure instanceof OutOfMemoryError){
				System.gc();
				Toast.makeText(settings.activity,
						ResourcesHolder.getInstance(settings.activity.getApplicationContext()).resources.getString(R.string.out_of_memory),
						Toast.LENGTH_SHORT).show();
			}
			else if(failure!=null){
				//TODO catch additional Throwables here
				Toast.makeText(settings.activity,
						failure.toString(),
						Toast.LENGTH_SHORT).show();				
			}
		}
		} catch (Exception e) {
			// Exceptions raised while building the dialog or toasts are only printed, so they do
			// not propagate out of the progress callback.
			e.printStackTrace();
		}

	}

	@Override
	protected Void doInBackground(Void... params) {
		return validateBackup(params);
	}
	
	
	@Override
	protected void onProgressUpdate(Boolean... result) {
		showResult(result);
	}

}
