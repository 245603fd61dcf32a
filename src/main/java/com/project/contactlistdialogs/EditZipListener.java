package com.project.contactlistdialogs;

import android.view.View;

class EditZipListener implements View.OnClickListener { 
	EditZipListener(AddressDialogFragment addressDialog) {
		this.addressDialog = addressDialog;
	}
	@Override 
	public void onClick(View v) {
		// dismiss() is called on the address dialog before the Zip editor opens for the same contact id.
		addressDialog.dismiss();
		EditContactFieldDialog.newInstance("Zip", addressDialog.contactId).show(addressDialog.activity.getSupportFragmentManager(), EditContactFieldDialog.class.getName());
	}
	final AddressDialogFragment addressDialog;
}
