/*
 * Saves an image attachment into the shared MediaStore image collection as a JPEG. doInBackground
 * first inserts an entry named after the source file and reads back its DATA path for the later
 * media scan. It then decodes the source and compresses it into the entry's output stream,
 * retrying at lower quality on memory errors. onProgressUpdate stops the spinner and picks a toast
 * from the result and any stored error.
 */
package com.project.messageradaper;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

import java.io.BufferedOutputStream;

public class SaveImage extends AsyncTask<Void, Boolean, Void> {

	/**
	 * Only ever set to false, so the outer catch always reports failure.
	 */
	private Boolean saved;
	private Throwable error;
	private FragmentActivity activity;
	private String filePath;
	private String savedPath;

	public SaveImage(FragmentActivity activity, String filePath) {
		this.activity = activity;
		this.filePath = resolveFilePath(this.activity, filePath);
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
	 * Display name for the new entry: the text after the last "/", e.g. "x.jpg" from filesDir +
	 * "/x.jpg".
	 */
	private String getFileName(String filePath) {
		String[] temp = filePath.split("/");
		return temp[temp.length - 1];
	}

	@Override
	protected Void doInBackground(Void... params) {

		saved = false;

		try {

			ContentValues value = new ContentValues();
			value.put(MediaStore.Images.Media.DISPLAY_NAME, getFileName(filePath));
			value.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
			Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, value);

			Cursor sendIntentCursor = activity.getContentResolver().query(uri,
					new String[]{MediaStore.Images.Media.DATA}, null, null, null);

			// savedPath stays null when the lookup returns no row.
			if (sendIntentCursor != null && sendIntentCursor.moveToFirst()) {
				savedPath = sendIntentCursor
						.getString(sendIntentCursor.getColumnIndex(MediaStore.Images.Media.DATA));
			}

			if (sendIntentCursor != null && !sendIntentCursor.isClosed()) {
				sendIntentCursor.close();
			}

			int qualityPercentage = 100;
			System.gc();
			int count = 0;
			boolean copySuccess = false;

			// Up to 10 tries, each reopening the entry's stream; an OutOfMemoryError lowers
			// quality by 5 (100, 95, ... 55), but the source is always decoded at full size.
			while (!copySuccess && (count < 10)) {
				try {
					BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(activity
							.getContentResolver().openOutputStream(uri), 10 * 1024);
					copySuccess = BitmapFactory.decodeFile(filePath).compress(Bitmap.CompressFormat.JPEG,
							qualityPercentage, bufferedOutputStream);
					// Closing flushes the buffer, so the last bytes reach the entry.
					bufferedOutputStream.close();
				} catch (OutOfMemoryError e) {
					System.gc();
					count++;
					qualityPercentage -= 5;
				}
			}

			publishProgress(copySuccess);

		} catch (Throwable r) {

			// Only failures outside the retry loop reach here, so error is set just for those.
			System.gc();
			error = r;
			publishProgress(saved);
			r.printStackTrace();
		}

		return null;
	}

	@Override
	protected void onProgressUpdate(Boolean... progress) {
		activity.setProgressBarIndeterminateVisibility(Boolean.FALSE);

		if (progress[0]) {
			Toast.makeText(activity, ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Image_Saved_Successfully)
					, Toast.LENGTH_SHORT)
					.show();
			// The scan uses the DATA path read back after the insert.
			MediaScannerConnection.scanFile(activity, new String[]{savedPath}, null, null);
		} else {
			// Ten memory failures inside the loop leave error null, so they show the generic
			// failure toast rather than the out-of-memory one.
			if (error instanceof OutOfMemoryError) {
				Toast.makeText(activity, ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.out_of_memory), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity, ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Image_Failed_To_Save), Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	@Override
	public void onPreExecute() {
		activity.setProgressBarIndeterminateVisibility(Boolean.TRUE);
	}
}
