package com.project.contactlistdialogs;

import android.content.DialogInterface;

/**
 * Click does nothing beyond what the dialog itself does for that button.
 */
class NoOpClickListener2 implements DialogInterface.OnClickListener {
	
	final ChangeLogDialogFragment owner;
	
	NoOpClickListener2(ChangeLogDialogFragment owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
