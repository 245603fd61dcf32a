/*
 * When any address row is clicked, opens AddressDialogFragment for the ContactSettings page's
 * contactId through that activity's support fragment manager.
 */
package com.project.memoryerrorthree;

import android.view.View;

import com.project.contactlistdialogs.AddressDialogFragment;

class AddressDialogOpenListener implements View.OnClickListener {
		
	final ContactSettings contactSettings;
	
	AddressDialogOpenListener(ContactSettings contactSettings) {
		this.contactSettings = contactSettings;
	}
	
	/**
	 * Opens the address dialog for this contact, tagged with the dialog's class name.
	 */
	public void onClick(View v) {
		// The id is read at click time, so the dialog edits the contact of the page that is open.
		AddressDialogFragment addressDialog = AddressDialogFragment.newInstance(contactSettings.contactId);
		addressDialog.show(contactSettings.activity.getSupportFragmentManager(), AddressDialogFragment.class.getName());
	}
	
}
