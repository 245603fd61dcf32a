/*
 * Negative-button handler of the delete thread confirmation, holding the
 * DeleteThreadConfirmListener it was created from.
 */
package com.project.messagerdialogs;

import android.content.DialogInterface;

class DeleteThreadCancelListener implements DialogInterface.OnClickListener {
	final DeleteThreadConfirmListener parent;

	DeleteThreadCancelListener(DeleteThreadConfirmListener deleteThreadConfirmListener) {
		parent = deleteThreadConfirmListener;
	}

	/**
	 * Intentionally empty, so clicking only dismisses the dialog.
	 */
	public void onClick(DialogInterface dialog, int which) {
	}
}
