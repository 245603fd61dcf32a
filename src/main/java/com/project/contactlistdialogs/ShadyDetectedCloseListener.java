/*
 * Button handler that ignores both the button index and the install flags and always opens the
 * stock instructions through StartingPopups.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;

/**
 * Close goes on to the stock instructions rather than restarting the whole popup sequence.
 */
class ShadyDetectedCloseListener implements DialogInterface.OnClickListener {
	
	final StartingPopups popups;
	
	ShadyDetectedCloseListener(StartingPopups popups) {
		this.popups = popups;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// Show the stock instructions
		popups.showStockInstructions();
	}
}
