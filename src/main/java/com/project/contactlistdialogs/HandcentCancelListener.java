/*
 * Cancel handler that opens the next start-up popup, chosen from five install flags on
 * StartingPopups.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;

/**
 * Cancelling follows the same priority as HandcentContinueListener, so both paths lead to
 * the same next popup.
 */
class HandcentCancelListener implements DialogInterface.OnCancelListener {
	
	final StartingPopups owner;
	
	HandcentCancelListener(StartingPopups instance) {
			owner=instance;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// handcentInstalled is not read, so the chain starts at chompInstalled. From there it
		// follows GoSmsCancelListener's order.
		if(owner.chompInstalled) {
			owner.showChompInstructions();
		}
		else if(owner.atkInstalled) {
			owner.showAtkDetected();
		}
		else if(owner.atkFroyoInstalled) {
			owner.showAtkFroyoDetected();
		}
		else if(owner.mobileGuardInstalled) {
			owner.showBoosterDetected();
		}
		else if(owner.memoryErrorInstalled) {
			owner.showShadyDetected();
		}
		else {
			owner.showStockInstructions();
		}
	}
}
