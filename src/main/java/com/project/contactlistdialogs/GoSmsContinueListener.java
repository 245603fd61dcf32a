/*
 * Button handler with the longest flag chain on StartingPopups. The button index is ignored, and
 * exactly one follow-up popup opens.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;

	/**
	 * Keep the same flag order as GoSmsCancelListener, so that a button press and a cancel on the
	 * same dialog open the same next popup.
	 */
	class GoSmsContinueListener implements DialogInterface.OnClickListener{

		final StartingPopups popups;
		
		GoSmsContinueListener(StartingPopups popups) {
			this.popups = popups;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// With no flag set, every test fails and showStockInstructions runs. With
			// handcentInstalled set, no other flag is consulted.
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
