/*
 * Background task that turns an image picked through an Intent into a small JPEG thumbnail in
 * private app storage. The file is named "thumbnail" plus the contact id read from shared
 * preferences. onPreExecute shows a toast. doInBackground resolves the image's file path through
 * the media store, then decodes, scales and compresses it. It then publishes one Boolean progress
 * value. handleProgress runs on the UI thread: it runs the callback on success, or toasts the
 * recorded error on failure. The error field is written on the background thread and read
 * afterwards by handleProgress.
 */
package com.project.activityresult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.Toast;

import com.project.app.storage.PreferencesHolder;
import com.project.memoryerrorthree.R;
import com.project.memoryerrorthree.base.Action;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;

public class ContactPhotoFromSD extends AsyncTask<Void, Boolean, Void> {
	
	private Activity activity;
	private Intent intent;
	private int contactId;
	private Action callback;
	private Throwable error;

	@Override
	protected Void doInBackground(Void... params) {
		return generateThumbnail();
	}

	@Override
	protected void onPreExecute() {
		Toast.makeText(activity, activity.getResources().getString(R.string.generating_thumbnail), Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onProgressUpdate(Boolean ... result) {
		handleProgress(result);
	}

	public ContactPhotoFromSD(Activity activity, Intent intent, Action callback) {
		super();
		this.activity = activity;
		this.intent = intent;
		// Defaults to 0 when the preference is absent, which gives the file name "thumbnail0".
		contactId = PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("contactId", 0);
		this.callback = callback;
	}
	
	/**
	 * Returns an empty string, not null, when there is no cursor or no row; generateThumbnail
	 * treats the empty string as failure.
	 */
	private String getPathFromUri() {
		String filePath = "";
		Cursor cursor = activity.getContentResolver().query(intent.getData(),
				new String[] { MediaStore.Images.Media.DATA }, null, null,
				null);
		if(cursor != null) {
			if(cursor.moveToFirst()) {
				int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				filePath = cursor.getString(columnIndex);
			}
			cursor.close();
		}
		return filePath;
	}
	
	protected Void generateThumbnail(Void ... arg) {
		try {
			System.gc();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		// MODE_PRIVATE creates or truncates the file, and this happens before the path lookup.
		FileOutputStream outstream = activity.openFileOutput("thumbnail"+contactId,Context.MODE_PRIVATE);
		BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outstream, 128);
		// The target is 70 density-independent pixels square; for example, density 2.0 gives
		// 140x140 pixels.
		float scale = activity.getResources().getDisplayMetrics().density;
		String filePath = getPathFromUri();
		// The outer catch handles this exception, records it as the error and publishes false.
		if(filePath.equals("")) throw new ContactPhotoException(this);
		int jpegQuality = 100;
		boolean compressed = false;
		int cnt = 0;
		// retry with a coarser sample size and lower quality while memory runs out
		while(!compressed && cnt<20) {
			try {
			compressed = ThumbnailUtils.extractThumbnail(
					BitmapFactory.decodeFile(filePath, options), 
			(int)(70*scale), (int)(70*scale), ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
			.compress(Bitmap.CompressFormat.JPEG , jpegQuality, bufferedOutputStream);
			}catch(OutOfMemoryError ofm) {
				error = ofm;
				// Each OutOfMemoryError raises the sample size by one (1, 2, 3…) and lowers the
				// quality by 5 (100, 95, 90…). The last of the 20 attempts runs at sample size 20
				// and quality 5.
				options.inSampleSize++;
				jpegQuality-=5;
				cnt++;
				System.gc();
			}
		}
		bufferedOutputStream.close();
		outstream.close();
		publishProgress(compressed);
		}catch(Throwable thr) {
			error = thr;
			System.gc();
			publishProgress(false);
		}
		return null;	
	}
	
	@SuppressWarnings("boxing")
	protected void handleProgress(Boolean ... result) {
		// On false, a toast is shown only if some throwable was recorded. A compress call that
		// simply returned false shows nothing.
		if(result[0]) {
			callback.execute();
		} else if(!result[0] && error!=null) {
			Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();
		}
	}
	
}
