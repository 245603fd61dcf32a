/*
 * Builds a square thumbnail for a message attachment off the UI thread, stores it in the shared
 * LruCache under the list position and shows it in the given ImageView. The constructor picks the
 * kind from tags in the message text and sizes the square at 200 density-independent pixels;
 * doInBackground decodes with retries on memory errors, and onProgressUpdate sets the bitmap on
 * the UI thread.
 */
package com.project.messageradaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

import java.io.File;

public class GetMMSImage extends AsyncTask<Void, Bitmap, Void> {

	private boolean isMms = false;
	private boolean isVideo = false;
	private boolean isAudio = false;
	private LruCache cache;
	private Bitmap thumbnail;
	private Context context;
	private float density;
	private int thumbnailSize;
	private ImageView imageView;
	private BitmapFactory.Options options;
	private String filePath;
	private int position;

	public GetMMSImage(int position, String filePath, Context context, LruCache cache, ImageView image, String msg) {

		this.position = position;
		this.cache = cache;
		imageView = image;
		this.context = context;
		this.filePath = resolveFilePath(this.context, filePath);
		density = this.context.getResources().getDisplayMetrics().density;
		// Example: at density 2.0 the square is 400 px per side.
		thumbnailSize = (int) (200 * density);

		// Determine what kind of message this is
		if (msg.contains("<mmsv>")) {
			isVideo = true;
		}
		// The tags are checked independently, so more than one flag can be set; the else-if chain
		// below then prefers mms, then video, then audio.
		if (msg.contains("<mmsa>")) {
			isAudio = true;
		}
		if (msg.contains("<mms>")) {
			isMms = true;
		}
	}

	private String resolveFilePath(Context context, String filePath) {
		if (filePath != null && filePath.contains("/")) {
			String[] temp = filePath.split("/");
			filePath = context.getFilesDir() + "/" + temp[temp.length - 1];
		} else if (filePath != null) {
			filePath = context.getFilesDir() + "/" + filePath;
		}
		return filePath;
	}

	@Override
	protected Void doInBackground(Void... params) {

		try {

			options = new BitmapFactory.Options();
			options.inSampleSize = 1;
			boolean isDecoded = false;
			int count = 0;

			// Up to 10 attempts; each OutOfMemoryError raises inSampleSize by one, so later
			// decodes read a smaller image.
			while (!isDecoded && (count < 10)) {
				try {
					File file = new File(filePath);
					if (file.exists()) {
						// handle when the file exists
						if (isMms) {
							// extractThumbnail scales and center-crops to the square, and
							// OPTIONS_RECYCLE_INPUT frees the full decoded bitmap.
							thumbnail = ThumbnailUtils.extractThumbnail(
									BitmapFactory.decodeFile(filePath, options), thumbnailSize, thumbnailSize,
									ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
						} else if (isVideo) {
							Bitmap myBitmap = ThumbnailUtils.createVideoThumbnail(filePath,
									MediaStore.Video.Thumbnails.MINI_KIND);
							myBitmap = ThumbnailUtils
									.extractThumbnail(myBitmap, thumbnailSize, thumbnailSize,
											ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
							thumbnail = myBitmap;
						} else if (isAudio) {
							Bitmap myBitmap = BitmapFactory.decodeResource(ResourcesHolder.getInstance(context.getApplicationContext()).resources, R.drawable.play, options);
							myBitmap = ThumbnailUtils
									.extractThumbnail(myBitmap, thumbnailSize, thumbnailSize,
											ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
							thumbnail = myBitmap;
						}
					} else {
						// A missing file gets the mms drawable as a placeholder whatever the tags
						// say.
						thumbnail = ThumbnailUtils
								.extractThumbnail(
										BitmapFactory.decodeResource(ResourcesHolder.getInstance(context.getApplicationContext()).resources, R.drawable.mms, options),
										thumbnailSize, thumbnailSize, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
					}
					// An existing file with none of the three tags still counts as decoded and
					// leaves thumbnail null.
					isDecoded = true;
				} catch (OutOfMemoryError e) {
					System.gc();
					options.inSampleSize++;
					count++;
				}
			}
			
			// LruCache rejects a null value with a NullPointerException, which the outer catch
			// turns into publishing null, clearing the view.
			cache.put(position, thumbnail);
			cache.get(position);
			publishProgress(thumbnail);

		} catch (Throwable r) {

			System.gc();
			publishProgress(thumbnail);
		}

		return null;
	}

	@Override
	protected void onProgressUpdate(Bitmap... progress) {
		try {
			imageView.setImageBitmap(progress[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
