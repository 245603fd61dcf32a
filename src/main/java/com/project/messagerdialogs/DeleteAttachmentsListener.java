/*
 * Dialog button handler that starts DeleteAttachmentsTask for the object the confirm listener was
 * created from.
 */
package com.project.messagerdialogs;

import android.content.DialogInterface;

class DeleteAttachmentsListener implements DialogInterface.OnClickListener {
	/**
	 * The confirm listener whose own parent field is what the task receives.
	 */
	final DeleteThreadConfirmListener parent;

	DeleteAttachmentsListener(DeleteThreadConfirmListener deleteThreadConfirmListener) {
		parent = deleteThreadConfirmListener;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Hands the confirm listener's own parent to DeleteAttachmentsTask on any click.
		new DeleteAttachmentsTask(parent.parent).execute();
	}
}
