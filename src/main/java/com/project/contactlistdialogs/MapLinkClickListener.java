/*
 * On a click, opens an AddressDialogFragment for the owner's contact, but only when the owner's
 * preference is Address, City, State or Zip.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;

	class MapLinkClickListener implements DialogInterface.OnClickListener {
		
		final InternationalDialog owner;
		
		MapLinkClickListener(InternationalDialog owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// With no braces, the whole try is the body of the if, so any other preference makes
			// the click do nothing; an exception while showing dismisses this dialog instead.
			if (owner.preference.equals("Address") || owner.preference.equals("City") ||
	        		owner.preference.equals("State") || owner.preference.equals("Zip"))
	          try {
	        	  AddressDialogFragment addressDialog = AddressDialogFragment.newInstance(owner.contactId);
	        	  addressDialog.show(owner.activity.getSupportFragmentManager(), AddressDialogFragment.class.getName());
	          }
	          catch (Exception e) {
	        	  dialog.dismiss();
	          }
		}
		
	}
