/*
 * Button handler that ignores the button index and opens exactly one follow-up popup through
 * StartingPopups.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;

/**
 * Full chain: chomp, atk, atkFroyo, mobileGuard, then memoryError. Only the first flag that is set
 * is acted on. Stock instructions show when none is set.
 */
class HandcentContinueListener implements DialogInterface.OnClickListener {
	
	final StartingPopups owner;
	
	HandcentContinueListener(StartingPopups instance) {
		owner=instance;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// For example, with atkFroyoInstalled and mobileGuardInstalled set, showAtkFroyoDetected
		// runs and showBoosterDetected is not called from here.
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
