/*
 * Yes handler that removes a contact from the system contacts and reports the outcome in a toast.
 * The name and activity are read from the fragment at click time.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;
import android.provider.ContactsContract;
import android.widget.Toast;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

class DeletePhoneContactListener implements DialogInterface.OnClickListener { 
	DeletePhoneContactListener(DeletePhoneContactDialogFragment deleteContactDialog) {
		this.deleteContactDialog = deleteContactDialog;
	}
	@Override 
	public void onClick(DialogInterface dialog, int id) { 
		try {
			// Deletes every system raw contact whose display_name equals the "name" value, so
			// contacts with the same name are all removed. A null name is turned into the literal
			// "null" by String.valueOf.
			deleteContactDialog.activity.getContentResolver().delete(ContactsContract.RawContacts.CONTENT_URI,  "display_name=?", new String[] { String.valueOf(deleteContactDialog.getArguments().getString("name")) });
			// This toast shows even when no raw contact matched, since the returned row count is
			// not checked.
			Toast.makeText(deleteContactDialog.activity, ResourcesHolder.getInstance(deleteContactDialog.activity.getApplicationContext()).resources.getString(R.string.Contact_Erased_Successfully), Toast.LENGTH_SHORT).show();
		} catch (Exception e) { 
			// Any failure, such as a provider or permission error, asks the user to delete the
			// contact by hand.
			Toast.makeText(deleteContactDialog.activity, ResourcesHolder.getInstance(deleteContactDialog.activity.getApplicationContext()).resources.getString(R.string.please_delete_manually), Toast.LENGTH_SHORT).show();
		} 
	}
	/**
	 * The fragment whose arguments hold the name and whose activity supplies the resolver and the
	 * toast context.
	 */
	final DeletePhoneContactDialogFragment deleteContactDialog;
}
