/*
 * A dialog click handler whose onClick does nothing, for places that need a listener but no
 * action; the CustomLedColorClickListener it receives is stored and not read here.
 */
package com.project.memoryerrorthree;

import android.content.DialogInterface;

class EmptyColorDialogClickListener implements DialogInterface.OnClickListener {

	final CustomLedColorClickListener owner;

	EmptyColorDialogClickListener(CustomLedColorClickListener listener) {
		owner = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
