/*
 * Click handler for the address row of an AddressDialogFragment. It first dismisses that dialog,
 * then opens an EditContactFieldDialog for the "Address" field of the same contact id.
 */
package com.project.contactlistdialogs;

import android.view.View;

class AddressClickListener implements View.OnClickListener {
	
	final AddressDialogFragment owner;
	
	AddressClickListener(AddressDialogFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		
		// Dismiss the dialog
		owner.dismiss();
		
		// Display the edit address dialog
		final EditContactFieldDialog editDialog = 
				EditContactFieldDialog.newInstance("Address", owner.contactId);
		editDialog.show(owner.activity.getSupportFragmentManager(), 
				EditContactFieldDialog.class.getName());
	}
}
