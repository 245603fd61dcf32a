/*
 * Background task that deletes a stored message attachment file and its message row, then toasts
 * on the UI thread; the given path is first rebased into the app's private files directory.
 */
package com.project.messageradaper;

import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.project.app.storage.ResourcesHolder;
import com.project.database.MessageContract;
import com.project.memoryerrorthree.R;

import java.io.File;

public class DeleteMMS extends AsyncTask<Void, Integer, Void> {

	private FragmentActivity activity;
	private String filePath;
	private int messageId;

	public DeleteMMS(FragmentActivity activity, int messageId, String filePath) {
		this.activity = activity;
		this.messageId = messageId;
		this.filePath = resolveFilePath(this.activity, filePath);
	}

	/**
	 * Keeps only the last path segment: "/a/b/x.jpg" and "x.jpg" both become filesDir + "/x.jpg";
	 * null stays null.
	 */
	private String resolveFilePath(FragmentActivity activity, String filePath) {
		if (filePath != null && filePath.contains("/")) {
			String[] temp = filePath.split("/");
			filePath = activity.getFilesDir() + "/" + temp[temp.length - 1];
		} else if (filePath != null) {
			filePath = activity.getFilesDir() + "/" + filePath;
		}
		return filePath;
	}

	@Override
	protected Void doInBackground(Void... params) {

		// A null path skips both deletions and the toast.
		if (filePath != null) {
			// handle when file path is set
			
			File file = new File(filePath);
			file.delete();
			
			// The row is removed whatever delete() returned for the file, matching _id to
			// messageId.
			activity.getContentResolver().delete(MessageContract.CONTENT_URI, "_id='" + messageId + "'", null);
				
			publishProgress();
		}

		return null;
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {	
		try {
			Toast.makeText(activity, ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Message_Deleted), Toast.LENGTH_SHORT).show();
		} catch (Exception e) { }		
	}
}
