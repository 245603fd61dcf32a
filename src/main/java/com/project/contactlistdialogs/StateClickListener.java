/*
 * Click handler for the state row of an AddressDialogFragment. It dismisses that dialog first,
 * then shows an EditContactFieldDialog for the "State" field of the same contact id.
 */
package com.project.contactlistdialogs;

import android.view.View;

class StateClickListener implements View.OnClickListener {
	
	final AddressDialogFragment owner;
	
	StateClickListener(AddressDialogFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		
		// Dismiss the dialog
		owner.dismiss();
		
		// Display the edit state dialog
		final EditContactFieldDialog editDialog = 
				EditContactFieldDialog.newInstance("State", owner.contactId);
		editDialog.show(owner.activity.getSupportFragmentManager(), 
				EditContactFieldDialog.class.getName());
	}
}
