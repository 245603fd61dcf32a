/*
 * Deletes every message row and the files those rows point to, off the main thread. onPreExecute
 * turns on the activity's progress spinner; the background step resolves each row's Path through
 * the owning dialog, deletes the file if it exists, then deletes all rows. A single true or false
 * result goes out through publishProgress, so the toast and spinner reset run on the UI thread.
 */
package com.project.contactlistdialogs;

import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.Toast;

import com.project.app.storage.ResourcesHolder;
import com.project.database.MessageContract;
import com.project.memoryerrorthree.R;

import java.io.File;

class DeleteAllThreadsTask extends AsyncTask<Void, Boolean, Void> {

	final DeleteAllContactsDialog owner;
	Activity activity;
	
	public DeleteAllThreadsTask(DeleteAllContactsDialog instance, Activity mainActivity) {
		owner=instance;
		activity=mainActivity;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		return (deleteThreadsInBackground(params));
	}
	
	protected Void deleteThreadsInBackground(Void... nothing) {
		try {
		// A null projection returns all columns, including Path.
		Cursor c=activity.getContentResolver().query(MessageContract.CONTENT_URI, null, null, null, null);
		while (c.moveToNext()) {
			// Failures are caught per row, so one bad path is logged and the loop moves on.
			try {
			final String path=owner.resolveFilePath(activity, c.getString(c.getColumnIndex("Path")));
			if(path!=null) {
				File file=new File(path);
				if(file!=null && file.exists()) {
					file.delete();
				}
			}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		c.close();
		// Rows are removed only after the loop, since the file paths are read from them first.
		activity.getContentResolver().delete(MessageContract.CONTENT_URI, null, null);
		publishProgress(true);
		} catch (Exception e) {
			publishProgress(false);
		}
		return null;
	}
	
	/**
	 * Reads only the first value, matching the one boolean published per run.
	 */
	protected void showDeleteResult(Boolean... results) {
		activity.setProgressBarIndeterminateVisibility(false);
		if(results[0]) {
			Toast.makeText(activity, ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.All_Threads_Deleted), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity, ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Error_Please_Try_Again), Toast.LENGTH_SHORT).show();
			}
	}
	
	@Override
	public void onPreExecute() {
		activity.setProgressBarIndeterminateVisibility(true);
	}
	
	@Override
	protected void onProgressUpdate(Boolean... results) {
		showDeleteResult(results);
	}
}
