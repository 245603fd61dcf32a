/*
 * Negative button handler for the delete-contact dialog. Clicking changes no data, and the button
 * index is ignored.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;

/**
 * Handler for a button that only needs the dialog's own dismissal. The owner is stored but never
 * read.
 */
class DeleteContactCancelListener implements DialogInterface.OnClickListener {
	
	final DeleteContactDialogFragment owner;
	
	DeleteContactCancelListener(DeleteContactDialogFragment instance) {
		owner=instance;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	//Do nothing here! DeleteContactCancelListener
	}

}
