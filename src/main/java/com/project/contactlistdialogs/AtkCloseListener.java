/*
 * Button handler that opens the next start-up popup, chosen from the install flags on
 * StartingPopups, whichever button was pressed.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;

/**
 * Only the first flag that is set is acted on. The order atkFroyo, mobileGuard, memoryError gives
 * priority when several are installed.
 */
class AtkCloseListener implements DialogInterface.OnClickListener {
	
	final StartingPopups owner;
	
	AtkCloseListener(StartingPopups instance) {
		owner=instance;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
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
			// Reached only when none of the three flags is set.
			owner.showStockInstructions();
		}
	}

}
