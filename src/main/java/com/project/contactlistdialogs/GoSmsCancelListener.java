/*
 * Cancel handler that chooses the next start-up popup from six install flags on StartingPopups and
 * opens exactly one popup through its show methods.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;

	/**
	 * Checks two extra flags before the fallback order. Only the popup for the first flag set is
	 * shown, or the stock instructions when no flag is set.
	 */
	class GoSmsCancelListener implements DialogInterface.OnCancelListener{
		
		final StartingPopups popups;
		
		GoSmsCancelListener(StartingPopups popups) {
			this.popups = popups;
		}
		
		@Override
		public void onCancel(DialogInterface dialog) {
			// handcentInstalled and chompInstalled are checked first, and from atkInstalled on the
			// order matches ChompCancelListener. For example, with chompInstalled and
			// memoryErrorInstalled both set, only showChompInstructions runs.
			if (popups.handcentInstalled)
			    popups.showHandcentInstructions();
			else if (popups.chompInstalled)
			    popups.showChompInstructions();
			else if (popups.atkInstalled)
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
