/*
 * Replaces a contact's stored photo with a small square JPEG made from an image attachment. The
 * constructor rebases the source path into the private files directory; doInBackground looks up
 * the contact's PhotoPath, opens that file name for private writing, then decodes, crops and
 * compresses the source into it, publishing whether compress succeeded; onProgressUpdate stops the
 * spinner and toasts success or the caught error.
 */
package com.project.messageradaper;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.project.app.storage.ResourcesHolder;
import com.project.database.ContactUris;
import com.project.memoryerrorthree.R;

import java.io.BufferedOutputStream;

public class SaveAsContactPhoto extends AsyncTask<Void, Boolean, Void> {

	private Throwable error;
	private FragmentActivity activity;
	private String filePath;
	private int contactId;

	public SaveAsContactPhoto(FragmentActivity activity, String filePath, int contactId) {
		this.activity = activity;
		this.filePath = resolveFilePath(this.activity, filePath);
		this.contactId = contactId;
	}

	/**
	 * Reads the first row for contactId and rebases its PhotoPath to the files directory, though
	 * the caller later keeps only its name.
	 */
	private String queryPhotoPath() {

		Cursor queryCursor = activity.getContentResolver().query(ContactUris.CONTENT_URI,
				new String[]{"PhotoPath"},
				"ContactId='" + contactId + "'",
				null, 
				null);

		queryCursor.moveToFirst();

		String photoPath = resolveFilePath(activity, queryCursor.getString(queryCursor.getColumnIndex("PhotoPath")));

		queryCursor.close();

		return photoPath;
	}

	private String resolveFilePath(FragmentActivity activity, String filePath) {
		if (filePath != null && filePath.contains("/")) {
			String[] temp = filePath.split("/");
			filePath = activity.getFilesDir() + "/" + temp[temp.length - 1];
		} else if (filePath != null) {
			filePath = activity.getFilesDir() + "/" + filePath;
		}
		return filePath;
	}

	/**
	 * Returns the last segment of a slashed path, and a slash-free name or null unchanged.
	 */
	private String getFileName(FragmentActivity activity, String filePath) {
		if (filePath != null && filePath.contains("/")) {
			String[] temp = filePath.split("/");
			filePath = temp[temp.length - 1];
		} else if (filePath == null) {
			filePath = null;
		}
		return filePath;
	}

	@Override
	protected Void doInBackground(Void... params) {

		boolean photoSaved = false;

		try {

			// openFileOutput takes a bare name inside the files directory, which is why the path
			// is cut to its last segment.
			BufferedOutputStream tempImageOutputStream = new BufferedOutputStream(
					activity.openFileOutput(getFileName(activity, queryPhotoPath()),
							Context.MODE_PRIVATE), 10 * 1024);

			float density = activity.getResources().getDisplayMetrics().density;
			// A 70 dp square; at density 3.0 that is 210 px.
			int size = (int) (70 * density);

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 1;
			int qualityPercentage = 100;
			int count = 0;

			// Each OutOfMemoryError raises inSampleSize by one and lowers quality by 5, so the
			// tenth and last try uses quality 55.
			while (!photoSaved && (count < 10)) {
				try {
					photoSaved = ThumbnailUtils
							.extractThumbnail(
									BitmapFactory.decodeFile(filePath, options),
									size,
									size,
									ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
							.compress(Bitmap.CompressFormat.JPEG, qualityPercentage, tempImageOutputStream);
				} catch (OutOfMemoryError e) {
					System.gc();
					options.inSampleSize++;
					count++;
					qualityPercentage -= 5;
				}
			}

			tempImageOutputStream.close();
			publishProgress(photoSaved);

		} catch (Throwable r) {

			error = r;
			r.printStackTrace();
			publishProgress(photoSaved);
		}

		return null;
	}

	@Override
	protected void onProgressUpdate(Boolean... progress) {

		activity.setProgressBarIndeterminateVisibility(Boolean.FALSE);

		// A false result with no stored error, such as ten memory failures, only stops the
		// spinner.
		if (progress[0]) {
			Toast.makeText(activity, ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Photo_Saved_To_Contact), Toast.LENGTH_SHORT).show();
		} else if (error != null) {		
			Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onPreExecute() {
		activity.setProgressBarIndeterminateVisibility(Boolean.TRUE);
	}
}
