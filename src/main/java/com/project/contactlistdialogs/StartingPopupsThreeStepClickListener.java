package com.project.contactlistdialogs;

import android.content.DialogInterface;

/**
 * Same chain as StartingPopupsClickListener but without the atkFroyo check. atkFroyoInstalled is
 * ignored here.
 */
class StartingPopupsThreeStepClickListener implements DialogInterface.OnClickListener {
	
	final StartingPopups owner;
	
	StartingPopupsThreeStepClickListener(StartingPopups instance) {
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
			owner.showStockInstructions();
		}
	}

}
