/*
 * Positive handler of the delete-contact dialog. At click time it reads the fragment's activity
 * and its int argument and passes both to a new DeleteContactHelper.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;

import com.project.cache.DeleteContactHelper;

/**
 * Deletes the contact stored under "contact_id" through DeleteContactHelper. The clicked position
 * i is ignored, so every item or button it is attached to does the same thing.
 */
class DeleteContactConfirmListener implements DialogInterface.OnClickListener { 
	/**
	 * The fragment itself is kept rather than its values. If "contact_id" was never set,
	 * Bundle.getInt yields 0.
	 */
	DeleteContactConfirmListener(DeleteContactDialogFragment deleteContactDialog) {
		this.deleteContactDialog = deleteContactDialog;
	}
	@Override 
	public void onClick(DialogInterface dialog, int i) {
		(new DeleteContactHelper(deleteContactDialog.activity, deleteContactDialog.getArguments().getInt("contact_id"))).deleteContact();
	}
	final DeleteContactDialogFragment deleteContactDialog;
}
