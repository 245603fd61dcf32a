/*
 * A dialog click handler with an empty onClick, for places that need a listener but no action; the
 * ContactSettings it receives is stored and not read here.
 */
package com.project.memoryerrorthree;

import android.content.DialogInterface;

class EmptyContactDialogClickListener implements DialogInterface.OnClickListener {

	final ContactSettings owner;

	EmptyContactDialogClickListener(ContactSettings contactSettings) {
		owner = contactSettings;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
