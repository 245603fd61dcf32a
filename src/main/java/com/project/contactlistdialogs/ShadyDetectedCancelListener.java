/*
 * Cancel handler for the last step of the start-up chain. It reads no install flags and always
 * calls showStockInstructions.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;

/**
 * Backing out of this dialog returns the user to the stock instructions.
 */
class ShadyDetectedCancelListener implements DialogInterface.OnCancelListener {
	
	final StartingPopups popups;
	
	ShadyDetectedCancelListener(StartingPopups popups) {
		this.popups = popups;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		
		// Show the stock instructions
		popups.showStockInstructions();
	}
}
