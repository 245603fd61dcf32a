package com.project.memoryerrorthree;

import android.content.DialogInterface;

class EmptyColorDialogClickListener implements DialogInterface.OnClickListener {

	final RegularLedColorClickListener owner;

	EmptyColorDialogClickListener(RegularLedColorClickListener listener) {
		owner = listener;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
	}
}
