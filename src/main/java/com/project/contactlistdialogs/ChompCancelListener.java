/*
 * Cancel handler that picks the next start-up popup from the install flags on StartingPopups and
 * calls exactly one of its show methods.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;

	/**
	 * On cancel, shows exactly one follow-up popup. The flags are checked in this order and the
	 * first one set wins; if none is set, the stock instructions are shown.
	 */
	class ChompCancelListener implements DialogInterface.OnCancelListener {
		
		final StartingPopups popups;
		
		ChompCancelListener(StartingPopups popups) {
			this.popups = popups;
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			// handcentInstalled and chompInstalled are not read here, so the chain resumes at
			// atkInstalled.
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
