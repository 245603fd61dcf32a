/*
 * Cancel handler that reads one install flag from StartingPopups and opens one of two follow-up
 * popups. Both of them end the flag chain.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;

/**
 * memoryErrorInstalled picks the branch: true shows the shady-detection instructions, false shows
 * the stock instructions.
 */
class BoosterCancelListener implements DialogInterface.OnCancelListener {
	
	final StartingPopups popups;
	
	BoosterCancelListener(StartingPopups popups) {
		this.popups = popups;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		
		// Check if stock, shady or not memory error
		if (popups.memoryErrorInstalled) {
			
			// Show the shady MemoryError instructions
			popups.showShadyDetected();
		} else {
			
			// Show the stock instructions
			popups.showStockInstructions();
		}
	}
}
