/*
 * Background export of a video attachment: the file, found by name in the app's private files
 * directory, is copied byte for byte into dcim/Videos on external storage. The spinner is switched
 * on in onPreExecute; doInBackground sends one code through publishProgress, 1 for a finished
 * copy, 2 for any failure and 3 for memory exhaustion; onProgressUpdate turns the spinner off,
 * toasts, and on success hands the new path to the media scanner so the media store indexes it.
 */
package com.project.messageradaper;

import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class ExportVideo extends AsyncTask<Void, Integer, Void> {

	private FragmentActivity activity;
	private String filePath;
	private String exportedFilePath;
	private File videoFile;

	private byte[] byteArray;
	private BufferedInputStream bufferedInputStream;
	private BufferedOutputStream bufferedOutputStream;
	private int len;

	public ExportVideo(FragmentActivity activity, String filePath) {
		this.activity = activity;
		this.filePath = resolveFilePath(this.activity, filePath);
	}

	/**
	 * Rebases any path to the files directory by its last segment; "dir/v.mp4" becomes filesDir +
	 * "/v.mp4".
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

	private String getFileName(String filePath) {
		String[] temp = filePath.split("/");
		return temp[temp.length - 1];
	}

	@Override
	protected Void doInBackground(Void... params) {

		try {

			new File(Environment.getExternalStorageDirectory().toString() + "/dcim/Videos").mkdirs();
			// Creating the folders first lets createNewFile succeed; if a same-named copy already
			// exists, the output stream below truncates and rewrites it.
			new File(Environment.getExternalStorageDirectory().toString() + "/dcim/Videos/" + getFileName(filePath))
					.createNewFile();
			exportedFilePath = Environment.getExternalStorageDirectory().toString() + "/dcim/Videos/"
					+ getFileName(filePath);

			videoFile = new File(filePath);

			byteArray = new byte[10 * 1024];
			bufferedInputStream = new BufferedInputStream(new FileInputStream(videoFile), 10 * 1024);
			bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(new File(exportedFilePath)),
					10 * 1024);
			len = 0;

			// Streams through a 10 KB buffer so the whole video never sits in memory at once; len
			// trims the final partial read.
			while ((len = bufferedInputStream.read(byteArray, 0, byteArray.length)) != -1) {
				bufferedOutputStream.write(byteArray, 0, len);
			}

			bufferedInputStream.close();
			bufferedOutputStream.close();

			publishProgress(1);

		} catch (Throwable r) {

			// An OutOfMemoryError anywhere in the copy maps to code 3, every other Throwable to
			// code 2.
			if (r instanceof OutOfMemoryError) {

				System.gc();
				publishProgress(3);
			} else {
				publishProgress(2);
			}
		}

		return null;
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {

		activity.setProgressBarIndeterminateVisibility(Boolean.FALSE);

		// progress[0] is the single code from doInBackground; exactly one is sent per run.
		switch (progress[0]) {

			case 1 :
				Toast.makeText(activity, ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Export_Successful), Toast.LENGTH_SHORT).show();
				MediaScannerConnection.scanFile(activity, new String[] { exportedFilePath }, null, null);
				break;

			case 2 :
				Toast.makeText(activity, ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Error_Please_Try_Again), Toast.LENGTH_SHORT).show();
				break;

			case 3 :
				Toast.makeText(activity, ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.out_of_memory), Toast.LENGTH_SHORT).show();
				break;
		}
	}

	@Override
	public void onPreExecute() {
		activity.setProgressBarIndeterminateVisibility(Boolean.TRUE);
	}
}
