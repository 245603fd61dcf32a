/*
 * Its click handler ignores the owner and both arguments, so the MMS setting and its check stay as
 * they were.
 */
package com.project.memoryerrorthree;

import android.content.DialogInterface;

/**
 * Cancel button of the MMS warning: changes nothing.
 */
class NoOpDialogListener implements DialogInterface.OnClickListener {

	final MmsServiceToggleListener owner;

	NoOpDialogListener(MmsServiceToggleListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
