/*
 * Decodes the image file named by the viewer's "url" extra into a PhotoImageView off the UI
 * thread. Then, on the UI thread, it either adds the view to the viewer layout or closes the
 * viewer and toasts the stored error. The background step reports its outcome once, through
 * publishProgress, as true or false.
 */
package com.project.memoryerrorthree;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.project.widgets.PhotoImageView;

class LoadPhotoTask extends AsyncTask<Void, Boolean, Void> {
	private PhotoImageView photoView;
	final PhotoViewer photoViewer;

	LoadPhotoTask(PhotoViewer photoViewerArg) {
		photoViewer = photoViewerArg;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			photoView = new PhotoImageView(photoViewer);
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// Attempt n decodes at sample size n, so ten attempts run from 1 to 10. If all of them
			// fail, the loop ends with no bitmap and the empty view is still attached.
			opts.inSampleSize = 1;
			boolean set = false;
			int counter = 0;
			// Retry with a coarser sample size while decoding runs out of memory
			while (!set && counter < 10) {
				try {
					photoView.setImageBitmap(BitmapFactory.decodeFile(photoViewer.resolveFilePath(photoViewer, photoViewer.getIntent().getStringExtra("url")),
							opts));
					set = true;
				} catch (OutOfMemoryError e) {
					System.gc();
					counter++;
					opts.inSampleSize++;
				}
			}
			photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			publishProgress(new Boolean[] { true });
		} catch (Throwable t) {
			// Kept on the activity so the UI-thread branch can show it in the toast.
			photoViewer.loadError = t;
			publishProgress(new Boolean[] { false });
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(Boolean... values) {
		try {
			if (values[0].booleanValue()) {
				((LinearLayout) photoViewer.findViewById(R.id.viewer)).addView(photoView);
			} else {
				photoViewer.finish();
				if (photoViewer.loadError != null) {
					Toast.makeText(photoViewer, photoViewer.loadError.toString(), Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Exception e) {
		}
	}
}
