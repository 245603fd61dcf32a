package com.project.messagerdialogs;

import android.database.Cursor;
import android.os.AsyncTask;

import com.project.database.MessageContract;
import com.project.memoryerrorthree.Messager;

import java.io.File;

/**
 * Deletes a contact's messages and their attachment files.
 */
class DeleteAttachmentsTask extends AsyncTask<Void, Void, Void> {
	/** The owning dialog fragment. */
	final DeleteMessagesDialogFragment owner;
	
	/**
	 * Instantiates a new delete attachments task.
	 *
	 * @param owner the owning dialog fragment
	 */
	DeleteAttachmentsTask(DeleteMessagesDialogFragment owner) {
		this.owner = owner;
	}
	
	@Override
	protected Void doInBackground(Void... params1) {
		try {
			Cursor messages = owner.activity.getContentResolver().query(MessageContract.CONTENT_URI, null, "ContactId='" + owner.contactId + "'", null, null);
			while (messages.moveToNext()) {
				// Each row has its own try, so one bad path is printed and the loop moves on to
				// the next row.
				try {
					// Only the last segment of the stored Path is used, resolved inside the app's
					// files directory.
					String path = owner.resolveFilePath(owner.activity, messages.getString(messages.getColumnIndex("Path")));
					if (path != null) {
						File file = new File(path);
						if (file != null && file.exists()) {
							file.delete();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Files are removed before the rows are deleted, because the paths are read from those
			// rows.
			messages.close();
			
			// Delete the contact's messages.
			owner.activity.getContentResolver().delete(MessageContract.CONTENT_URI, "ContactId='" + owner.contactId + "'", null);

			publishProgress();
		} catch (Exception e) {
			// A failing query or delete is reported, and the task still returns null.
			Messager.reportException(owner.activity, e);
		}
		
		return null;
	}
}
