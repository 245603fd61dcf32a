/*
 * Button handler that ignores the pressed button's index and opens the next popup chosen from the
 * install flags on StartingPopups.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;

	/**
	 * Uses the same flag order as ChompCancelListener, so pressing a button and cancelling
	 * the dialog lead to the same next popup.
	 */
	class ChompCloseListener implements DialogInterface.OnClickListener {
		
		final StartingPopups popups;
		
		ChompCloseListener(StartingPopups popups) {
			this.popups = popups;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// For example, with only mobileGuardInstalled and memoryErrorInstalled set,
			// showBoosterDetected runs.
			if (popups.atkInstalled)
			    popups.showAtkDetected();
			else if (popups.atkFroyoInstalled)
			    popups.showAtkFroyoDetected();
			else if (popups.mobileGuardInstalled)
			    popups.showBoosterDetected();
			else if (popups.memoryErrorInstalled)
		        popups.showShadyDetected();
			else
			    popups.showStockInstructions();
		}
		
	}
