/*
 * Click listener whose onClick ignores the dialog and the index and does nothing.
 */
package com.project.messagerdialogs;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
	final DeleteMessagesDialogFragment parent;
	
	NoOpClickListener(DeleteMessagesDialogFragment parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int which) {}	
}
