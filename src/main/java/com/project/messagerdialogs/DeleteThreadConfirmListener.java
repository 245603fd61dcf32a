/*
 * Answers the first delete prompt of DeleteMessagesDialogFragment by raising a second warning
 * dialog on that fragment's activity.
 */
package com.project.messagerdialogs;

import android.content.DialogInterface;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

class DeleteThreadConfirmListener implements DialogInterface.OnClickListener {		
	final DeleteMessagesDialogFragment parent;
	
	DeleteThreadConfirmListener(DeleteMessagesDialogFragment parent) {
		this.parent = parent;
	}

	/**
	 * Deletes nothing itself. It opens a second warning dialog, where Continue hands off to
	 * DeleteAttachmentsListener and Cancel goes to DeleteThreadCancelListener.
	 */
	public void onClick(DialogInterface dialog, int which) {
		// The builder uses the parent's activity as its context, since this listener holds no
		// context of its own.
		IconAlertDialogBuilder builder =
			    new IconAlertDialogBuilder(parent.activity);

		builder.setTitle(ResourcesHolder
				.getInstance(parent.activity.getApplicationContext()).resources
				.getString(R.string.Warning));
		builder.setMessage(ResourcesHolder
				.getInstance(parent.activity.getApplicationContext()).resources
				.getString(R.string.Delete_Thread_Message));

		// Both button listeners receive this object, whose parent field reaches the fragment and
		// its activity.
		builder.setPositiveButton(
				ResourcesHolder
					.getInstance(parent.activity.getApplicationContext()).resources
					.getString(R.string.Continue),
				new DeleteAttachmentsListener(this));
		builder.setNegativeButton(
				ResourcesHolder
					.getInstance(parent.activity.getApplicationContext()).resources
					.getString(R.string.Cancel),
				new DeleteThreadCancelListener(this));

		builder.show();	
	}
}
