/*
 * Dialog click handler that ignores every click, whatever dialog or index it receives, while
 * holding the ShadyLedColorClickListener passed in.
 */
package com.project.memoryerrorthree;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class NoOpDialogClickListener implements
OnClickListener {

	final ShadyLedColorClickListener dialog;

	NoOpDialogClickListener(ShadyLedColorClickListener eDialog) {
		dialog = eDialog;
	}
	@Override
	public void onClick(DialogInterface noOpDialog, int which) {
		// No-op
	}
	
}
