/*
 * Button handler that holds its ChangeLogDialogFragment, which onClick never reads. The button
 * index is ignored as well.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;

/**
 * Click does nothing beyond what the dialog itself does for that button.
 */
class ChangeLogCloseListener implements DialogInterface.OnClickListener {
	
	final ChangeLogDialogFragment owner;
	
	ChangeLogCloseListener(ChangeLogDialogFragment owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
