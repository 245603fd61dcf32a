package com.project.contactlistdialogs;

import android.content.DialogInterface;

/**
 * Does nothing when clicked. The stored dialog reference is never read here.
 */
class EmptyClickListener implements DialogInterface.OnClickListener { 
	EmptyClickListener(DeleteContactDialogFragment2 deleteContactDialog) {
		this.deleteContactDialog = deleteContactDialog;
	}
	@Override 
	public void onClick(DialogInterface dialog, int id) { 
	     
	}
	final DeleteContactDialogFragment2 deleteContactDialog;
}
