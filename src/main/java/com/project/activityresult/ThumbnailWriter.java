/*
 * Writes a JPEG copy of the image picked through an Intent to an app file. The image is scaled and
 * cropped to the default display's width and height. getFilePath resolves the Intent's Uri to a
 * file path via the media store. writeThumbnail decodes, resizes and compresses that file,
 * retrying on OutOfMemoryError.
 */
package com.project.activityresult;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedOutputStream;
import java.io.IOException;

public class ThumbnailWriter {
	/**
	 * Returns null when the query yields no cursor or no row.
	 */
	private static String getFilePath(Context context, Intent intent) {
		String filePath = null;
		Cursor cursor = context.getContentResolver().query(
				intent.getData(),
				new String[] { MediaStore.Images.Media.DATA },
				null,
				null,
				null);
		if(cursor != null) {
			if(cursor.moveToFirst()) {
				int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				filePath = cursor.getString(columnIndex);
			}
		}
		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return filePath;
	}
	
	@SuppressWarnings("deprecation")
	public void writeThumbnail(Context context, Intent intent, String fileName) throws IOException {
		int cnt = 0;
		String filePath = getFilePath(context, intent);
		// A Uri with no resolvable file path surfaces to the caller as a NullPointerException.
		if(filePath == null) throw new NullPointerException();
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		// Display.getWidth and getHeight are deprecated, hence the suppression. The output matches
		// the screen size, for example 1080x1920.
		Display display = wm.getDefaultDisplay();
		
		BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(context.openFileOutput(fileName,Context.MODE_WORLD_READABLE),128);		
		int jpegQuality = 100;
		boolean compressed = false;
		
		// retry with a coarser sample size and lower quality while memory runs out
		while(!compressed && cnt<20) {
			try {
			compressed = ThumbnailUtils.extractThumbnail(
					BitmapFactory.decodeFile(filePath, options), 
			display.getWidth(), display.getHeight(), ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
			.compress(Bitmap.CompressFormat.JPEG , jpegQuality, bufferedOutputStream);
			}catch(OutOfMemoryError ofm) {
				options.inSampleSize++;
				jpegQuality-=5;
				cnt++;
				System.gc();
			}
		}
		bufferedOutputStream.close();
	}
}
