/*
 * Handles a choice in the contact-list sort dialog. Each of the four entries dismisses the dialog,
 * sets auto-arrange on ContactListSortFragment and saves one of ContactListFragment.sortOrders,
 * and then the owner's callback runs.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;

import com.project.memoryerrorthree.ContactListFragment;

/**
 * Maps the four sort choices to auto-arrange and sort-order settings.
 */
class SortChoiceClickListener implements DialogInterface.OnClickListener {

	final ContactListSortFragment owner;
	
	SortChoiceClickListener(ContactListSortFragment instance) {
		owner=instance;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Choices 0 and 1 both use sortOrders[0] and differ only in auto-arrange. The callback
		// runs for any which, even one outside 0..3.
		if(which==0) {
			dialog.dismiss();
			owner.enableAutoArrange();
			owner.saveSortMethod(ContactListFragment.sortOrders[0]);
		}
		if(which==1) {
			dialog.dismiss();
			owner.disableAutoArrange();
			owner.saveSortMethod(ContactListFragment.sortOrders[0]);
		}
		if(which==2) {
			dialog.dismiss();
			owner.disableAutoArrange();
			owner.saveSortMethod(ContactListFragment.sortOrders[1]);
		}
		// For example, choice 3 turns auto-arrange off and saves sortOrders[2], while choice 2
		// saves sortOrders[1].
		if(which==3) {
			dialog.dismiss();
			owner.disableAutoArrange();
			owner.saveSortMethod(ContactListFragment.sortOrders[2]);
		}
		// Runs last, after the dismiss and save for the chosen entry.
		owner.callback.execute();
	}

}
