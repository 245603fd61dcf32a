/*
 * Dialog button handler that opens DeleteMessagesDialogFragment for the contact of the
 * ThreadOptionsDialog it was built with.
 */
package com.project.messagerdialogs;

import android.content.DialogInterface;

class DeleteMessagesListener implements DialogInterface.OnClickListener {
	final ThreadOptionsDialog parent;

	DeleteMessagesListener(ThreadOptionsDialog threadOptions) {
		parent = threadOptions;
	}

	public void onClick(DialogInterface dialog, int which) {
		// The delete-messages dialog opens for the contact whichever button was pressed.
		DeleteMessagesDialogFragment fragment = DeleteMessagesDialogFragment.newInstance(parent.contactId);
		// The fragment's class name is the tag used with the activity's support fragment manager.
		fragment.show(parent.activity.getSupportFragmentManager(), DeleteMessagesDialogFragment.class.getName());
	}
}
