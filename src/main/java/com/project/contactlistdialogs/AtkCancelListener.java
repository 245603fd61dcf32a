/*
 * Cancel handler that reads the install flags on StartingPopups and calls exactly one of its show
 * methods.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;

/**
 * Cancelling follows the same order as the button. The first detected app wins, and stock
 * instructions are the fallback.
 */
class AtkCancelListener implements DialogInterface.OnCancelListener {
	
	final StartingPopups owner;
	
	AtkCancelListener(StartingPopups instance) {
			owner=instance;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// atkInstalled is not read, so the chain starts at atkFroyoInstalled.
		if(owner.atkFroyoInstalled) {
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
