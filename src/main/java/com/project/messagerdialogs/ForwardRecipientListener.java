/*
 * Runs when a recipient row is picked in the forward list built by ContactListLoader. It shows a
 * second dialog naming that recipient and, on confirm, passes the same row index on to
 * ForwardMessageListener.
 */
package com.project.messagerdialogs;

import android.content.DialogInterface;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

/**
 * Asks the user to confirm forwarding to the recipient picked from the contact list.
 */
class ForwardRecipientListener implements DialogInterface.OnClickListener {
	/**
	 * The loader holding the activity and the names list that row indices point into.
	 */
	final ContactListLoader owner;
	
	ForwardRecipientListener(ContactListLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, final int which) {
		// An index outside owner.names makes get throw before the confirmation is shown.
		IconAlertDialogBuilder forwardDialog = new IconAlertDialogBuilder(owner.activity);
		forwardDialog.setTitle(ResourcesHolder.getInstance(owner.activity.getApplicationContext()).resources.getString(R.string.Forward_Message));
		// which indexes owner.names here. Through ForwardMessageListener it also indexes the
		// recipient lists that SendMessageTask reads.
		forwardDialog.setMessage(ResourcesHolder.getInstance(owner.activity.getApplicationContext()).resources.getString(R.string.Forward_Message_Message) + " " + owner.names.get(which));
		// Confirm gets this listener and the same index, so the forward goes to the row whose name
		// the message just showed.
		forwardDialog.setPositiveButton(ResourcesHolder.getInstance(owner.activity.getApplicationContext()).resources.getString(R.string.Confirm), new ForwardMessageListener(this, which));
		// Cancel has a null listener, so it only closes the confirmation.
		forwardDialog.setNegativeButton(ResourcesHolder.getInstance(owner.activity.getApplicationContext()).resources.getString(R.string.Cancel), null);
		forwardDialog.show();
	}
}
