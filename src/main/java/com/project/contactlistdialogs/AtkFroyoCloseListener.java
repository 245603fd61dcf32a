/*
 * Button handler that ignores the button index and picks the next popup from the install flags on
 * StartingPopups.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;

/**
 * Same chain as AtkCloseListener but without the atkFroyo check. atkFroyoInstalled is
 * ignored here.
 */
class AtkFroyoCloseListener implements DialogInterface.OnClickListener {
	
	final StartingPopups owner;
	
	AtkFroyoCloseListener(StartingPopups instance) {
		owner=instance;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(owner.mobileGuardInstalled) {
			owner.showBoosterDetected();
		}
		else if(owner.memoryErrorInstalled) {
			owner.showShadyDetected();
		}
		else {
			// Reached only when neither flag is set.
			owner.showStockInstructions();
		}
	}

}
