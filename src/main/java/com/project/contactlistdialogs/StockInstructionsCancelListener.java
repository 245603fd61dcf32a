/*
 * Holds the StartingPopups it was built with and, on cancel, only calls its showAreYouSure; the
 * DialogInterface passed in is not used.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;

/**
 * Cancelling, by back press or outside touch, leads to the "Are you sure" prompt rather than
 * closing the flow.
 */
class StockInstructionsCancelListener implements DialogInterface.OnCancelListener {
	
	final StartingPopups popups;
	
	StockInstructionsCancelListener(StartingPopups popups) {
		this.popups = popups;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		
		// Display the "Are you sure" dialog
		popups.showAreYouSure();
	}
}
