/*
 * Retry button handler for the change log dialog. It builds a StartingPopups for the owner's
 * activity and calls showPopup(true). Any exception thrown on the way only dismisses the dialog.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

class ShowPopupsRetryListener implements DialogInterface.OnClickListener {
	
	final ChangeLogDialogFragment owner;
	
	ShowPopupsRetryListener(ChangeLogDialogFragment owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		try {
		
			StartingPopups startingPopups = new StartingPopups(owner.getActivity());
			startingPopups.showPopup(true);
			
		} catch (Exception e) {
			dialog.dismiss();
		}
		
	}
}
