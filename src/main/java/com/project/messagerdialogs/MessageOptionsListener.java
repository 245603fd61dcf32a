/*
 * Dispatches the message options menu. The picked index chooses copy, resend, forward, details or
 * delete. Each action finds its message in the MessageCache singleton by the dialog's position,
 * read at click time. That position must still index the same message in both messageTexts and
 * messageIds when the user picks.
 */
package com.project.messagerdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.text.ClipboardManager;
import android.widget.Toast;

import com.project.app.storage.ResourcesHolder;
import com.project.database.MessageContract;
import com.project.memoryerrorthree.Messager;
import com.project.memoryerrorthree.R;
import com.project.messaging.MessageCache;

class MessageOptionsListener implements DialogInterface.OnClickListener {
	/**
	 * The dialog carrying the activity, list position and contact id that every action uses.
	 */
	final MessageOptionsDialog parent;

	MessageOptionsListener(MessageOptionsDialog messageOptionsDialog) {
		parent = messageOptionsDialog;
	}

	public void onClick(DialogInterface dialog, int which) {
		// The outer catch wraps any Throwable, Errors included, in an Exception and reports it
		// through Messager. No action's failure leaves this method.
		try {
			// Indices follow the menu's row order. Any index other than 0 to 4 matches no case and
			// does nothing.
			switch (which) {
			case 0:
				// Copy failures become a toast and never reach the outer handler.
				try {
					((ClipboardManager) parent.activity.getSystemService(
							Context.CLIPBOARD_SERVICE))
							.setText(MessageCache.getInstance().messageTexts.get(parent.position));
					// The confirmation toast shows only after setText returns.
					Toast.makeText(parent.activity,
									ResourcesHolder.getInstance(parent.activity.getApplicationContext()).resources.getString(
											R.string.Message_Copied_To_Clipboard),
									Toast.LENGTH_SHORT).show();

				} catch (Exception exception) {
					Toast.makeText(parent.activity,
									ResourcesHolder.getInstance(parent.activity.getApplicationContext()).resources.getString(
											R.string.Copy_To_Clipboard_Failed),
									Toast.LENGTH_SHORT).show();
				}
				break;
			case 1:
				try {
					// Only exceptions thrown while starting the work produce the resend-failed
					// toast.
					parent.startBackgroundWork();
				} catch (Exception exception) {
					Toast.makeText(parent.activity,
							ResourcesHolder.getInstance(parent.activity.getApplicationContext()).resources.getString(
									R.string.Message_Resend_Failed),
							Toast.LENGTH_SHORT).show();
				}
				break;
			case 2:
				// The forward list is given the cached text, not the message id, so the text
				// itself is what gets forwarded.
				ContactListLoader contactLoader = new ContactListLoader(parent.activity, MessageCache.getInstance().messageTexts.get(parent.position));
				contactLoader.showForwardDialog();
				break;
			case 3:
				// The details dialog gets both the list position and the contact.
				MessageDetailsDialog fragment = MessageDetailsDialog.newInstance(parent.position, parent.contactId);
				fragment.show(parent.activity.getSupportFragmentManager(), MessageDetailsDialog.class.getName());
				break;
			case 4:
				// The number of deleted rows is ignored, and the Message_Deleted toast shows
				// either way.
				parent.activity.getContentResolver().delete(
						MessageContract.CONTENT_URI,
						"_id='"
								+ MessageCache.getInstance().messageIds.get(parent.position) + "'", null);
				// The delete selection matches _id against messageIds at the same position as the
				// other actions.
				Toast.makeText(parent.activity,
								ResourcesHolder.getInstance(parent.activity.getApplicationContext()).resources.getString(
										R.string.Message_Deleted),
								Toast.LENGTH_SHORT).show();
				break;  
			}   
		} catch(Throwable t) {
			Exception exception = new Exception(t);
			Messager.reportException(parent.activity, exception);
		}
	}
}
