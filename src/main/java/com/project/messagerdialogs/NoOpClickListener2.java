package com.project.messagerdialogs;

import android.content.DialogInterface;

class NoOpClickListener2 implements DialogInterface.OnClickListener {
	final DeleteThreadConfirmListener parent;

	NoOpClickListener2(DeleteThreadConfirmListener deleteThreadConfirmListener) {
		parent = deleteThreadConfirmListener;
	}

	/**
	 * Intentionally empty, so clicking only dismisses the dialog.
	 */
	public void onClick(DialogInterface dialog, int which) {
	}
}
