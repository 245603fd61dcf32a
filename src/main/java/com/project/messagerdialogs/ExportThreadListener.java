/*
 * Dialog button handler that opens ExportDialogFragment with the contact id, hour format and
 * contact name taken from ThreadOptionsDialog.
 */
package com.project.messagerdialogs;

import android.content.DialogInterface;

class ExportThreadListener implements DialogInterface.OnClickListener {
	final ThreadOptionsDialog parent;

	ExportThreadListener(ThreadOptionsDialog threadOptions) {
		parent = threadOptions;
	}

	public void onClick(DialogInterface dialog, int which) {
		// The export dialog opens for the thread's contact whichever button was pressed.
		ExportDialogFragment fragment = ExportDialogFragment.newInstance(parent.contactId, parent.hourFormat, parent.contactName);
		// Tagged with the fragment's class name in the activity's support fragment manager.
		fragment.show(parent.activity.getSupportFragmentManager(), ExportDialogFragment.class.getName());
	}
}
