package com.project.messagerdialogs;

import android.content.DialogInterface;

import com.project.messagerdialogs.export.exportSMSThread;

/**
 * Starts the SMS export for the dialog's contact with the format and name read from the fragment's
 * arguments. which is not used.
 */
class ExportSmsClickListener implements DialogInterface.OnClickListener {
	/** The export dialog. */
	final ExportDialogFragment dialog;
	
	/**
	 * Instantiates a new export sms click listener.
	 *
	 * @param dialog the export dialog
	 */
	ExportSmsClickListener(ExportDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialogIt, int which) {
		new exportSMSThread(dialog.activity, dialog.contactId, dialog.ourFormat, dialog.name).execute();
	}
}
