/*
 * Holds the StartingPopups it was built with; a click on the button, whichever index arrives in
 * which, calls only showAreYouSure.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;

/**
 * The dismiss button does not close the flow directly; it asks "Are you sure" first.
 */
class StockInstructionsCloseListener implements DialogInterface.OnClickListener {
	
	final StartingPopups popups;
	
	StockInstructionsCloseListener(StartingPopups popups) {
		this.popups = popups;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// Show the "Are you sure" dialog
		popups.showAreYouSure();
	}
}
