package com.project.messagerdialogs;

import android.content.DialogInterface;

import com.project.messagerdialogs.export.exportMMSAttachments;

/**
 * Starts the attachment export for the dialog's contact. Unlike the SMS export, it takes no format
 * or name.
 */
class ExportMmsClickListener implements DialogInterface.OnClickListener {
	/** The export dialog. */
	final ExportDialogFragment dialog;
	
	/**
	 * Instantiates a new export mms click listener.
	 *
	 * @param dialog the export dialog
	 */
	ExportMmsClickListener(ExportDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialogIt, int which) {
		new exportMMSAttachments(dialog.activity, dialog.contactId).execute();
	}
}
