package com.project.memoryerrorthree;

import android.content.DialogInterface;

class ConfirmTaskDialogClickListener implements DialogInterface.OnClickListener {

	final ContactSettings owner;

	ConfirmTaskDialogClickListener(ContactSettings contactSettings) {
		owner = contactSettings;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		ContactSettingsTask asyncTask = new ContactSettingsTask(owner);
		asyncTask.execute();
	}
}
