/*
 * Dialog button handler that starts a new PhoneContactExportTask for the owning ContactSettings on
 * every click; it ignores which button was pressed.
 */
package com.project.memoryerrorthree;

import android.content.DialogInterface;

class ExportConfirmListener implements DialogInterface.OnClickListener {

	final ContactSettings owner;

	ExportConfirmListener(ContactSettings contactSettings) {
		owner = contactSettings;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		PhoneContactExportTask asyncTask = new PhoneContactExportTask(owner);
		asyncTask.execute();
	}
}
