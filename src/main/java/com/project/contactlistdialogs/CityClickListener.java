/*
 * Click handler for the city row of an AddressDialogFragment. It dismisses that dialog first, then
 * shows an EditContactFieldDialog for the "City" field of the same contact id.
 */
package com.project.contactlistdialogs;

import android.view.View;

class CityClickListener implements View.OnClickListener {
	
	final AddressDialogFragment owner;
	
	CityClickListener(AddressDialogFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		
		// Dismiss the dialog
		owner.dismiss();
		
		// Display the edit city dialog
		final EditContactFieldDialog editDialog = 
				EditContactFieldDialog.newInstance("City", owner.contactId);
		editDialog.show(owner.activity.getSupportFragmentManager(), 
				EditContactFieldDialog.class.getName());
	}
}
