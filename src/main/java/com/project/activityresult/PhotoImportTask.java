/*
 * Background task, driven by an ImportContactTask owner, that copies a phone contact's photo into
 * private storage as "thumbnail" plus owner.contactIdText. It then reports the result on the UI
 * thread. generateContactThumbnail reopens the contact photo stream on every attempt and retries
 * up to 10 times after OutOfMemoryError, coarsening the decode each time. showImportResult toasts
 * when no photo was imported. If the owner has a String display name, it then runs the owner's
 * callback and shows a dialog offering to delete the phone contact.
 */
package com.project.activityresult;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.widget.Toast;

import com.project.app.storage.ResourcesHolder;
import com.project.contactlistdialogs.DeletePhoneContactDialogFragment;
import com.project.memoryerrorthree.R;

import java.io.FileOutputStream;
import java.io.InputStream;

class PhotoImportTask extends AsyncTask<Void, Boolean, Void> {
	
	/**
	 * Supplies the activity, both contact ids, the display name and the callback; the task keeps
	 * no other state.
	 */
	final ImportContactTask owner;

	PhotoImportTask(ImportContactTask owner) {
		this.owner = owner;
	}
	@Override
	protected Void doInBackground(Void... params) {
		return this.generateContactThumbnail();
	}

	@Override
	protected void onProgressUpdate(Boolean... progress) {
		this.showImportResult(progress);
	}

	protected Void generateContactThumbnail(Void... arg) {
		try {
			FileOutputStream outstream = owner.activity.openFileOutput(
					"thumbnail" + owner.contactIdText,
					Context.MODE_PRIVATE);
			float scale = owner.activity.getResources().getDisplayMetrics().density;

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 1;

			boolean compressed = false;
			int jpegQuality = 100;
			int cnt = 0;
			// retry with a coarser sample size and lower quality while memory runs out
			while (!compressed && cnt < 10) {
				try {

					// Reopened inside the loop because a failed decode has already read from the
					// previous stream.
					InputStream input = ContactsContract.Contacts
							.openContactPhotoInputStream(
									owner.activity.getContentResolver(),
									ContentUris
											.withAppendedId(
													ContactsContract.Contacts.CONTENT_URI,
													owner.contactId));

					// A contact without a photo ends in an exception that the outer catch turns
					// into a false result.
					compressed = ThumbnailUtils
							.extractThumbnail(
									BitmapFactory.decodeStream(input, null,
											options), (int) (70 * scale),
									(int) (70 * scale))
							.compress(Bitmap.CompressFormat.JPEG, jpegQuality,
									outstream);

				} catch (OutOfMemoryError ofm) {
					cnt++;
					// Each retry decodes at a coarser sample size (1, 2, 3…) and writes at 5
					// points lower quality.
					options.inSampleSize++;
					jpegQuality -= 5;
					System.gc();

				}

			}
			outstream.close();
			publishProgress(true);
		} catch (Throwable t) {
			System.gc();
			publishProgress(false);
		}

		return null;
	}

	@SuppressWarnings("boxing")
	protected void showImportResult(Boolean ... result) {
		try {
			// A false result only adds this toast; the callback and dialog below still run.
			if (!result[0]) {
				Toast.makeText(
						owner.activity,
						ResourcesHolder
								.getInstance(owner.activity.getApplicationContext()).resources
								.getString(R.string.No_Photo_To_Import),
						Toast.LENGTH_SHORT).show();
			}
			// The String check also guards the cast to String below.
			if (owner.displayName != null && owner.displayName instanceof String) {
				owner.callback.execute();
				DeletePhoneContactDialogFragment.newInstance(
						(String) owner.displayName).show(owner.activity.getSupportFragmentManager(),
						DeletePhoneContactDialogFragment.class.getName());
			}

		} catch (Exception ex) {
			// Any exception from the callback or the dialog is logged and replaced by a toast
			// asking for a photo from the SD card.
			ex.printStackTrace();
			Toast.makeText(
					owner.activity,
					ResourcesHolder
							.getInstance(owner.activity.getApplicationContext()).resources
							.getString(R.string.photo_from_sd_required),
					Toast.LENGTH_SHORT).show();
		}
	}
}
