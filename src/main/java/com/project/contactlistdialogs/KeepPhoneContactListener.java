/*
 * No-button handler of DeletePhoneContactDialogFragment. Unlike DeletePhoneContactListener on Yes,
 * it deletes nothing, and it ignores the button index.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;

/**
 * Does nothing when clicked. The stored dialog reference is never read here.
 */
class KeepPhoneContactListener implements DialogInterface.OnClickListener { 
	KeepPhoneContactListener(DeletePhoneContactDialogFragment deleteContactDialog) {
		this.deleteContactDialog = deleteContactDialog;
	}
	@Override 
	public void onClick(DialogInterface dialog, int id) { 
	     
	}
	final DeletePhoneContactDialogFragment deleteContactDialog;
}
