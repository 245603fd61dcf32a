/*
 * Click handler bound to one AddressDialogFragment. Any click dismisses that dialog and does no
 * other work.
 */
package com.project.contactlistdialogs;

import android.view.View;

/**
 * Ignores which view was clicked and always calls back into the owning fragment.
 */
class AddressSaveClickListener implements View.OnClickListener {

	final AddressDialogFragment owner;
	
	AddressSaveClickListener(AddressDialogFragment instance) {
		owner=instance;
	}
	
	@Override
	public void onClick(View view) {
		owner.dismiss();
	}

}
