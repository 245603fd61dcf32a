/*
 * Opens the next start-up popup when any button is pressed, whatever its index.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * Close button of the booster dialog. It goes on to the shady warning if detected, otherwise to
 * the stock instructions.
 */
class BoosterCloseListener implements OnClickListener {
    final StartingPopups popups;

    BoosterCloseListener(final StartingPopups popups) {
        this.popups = popups;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // This is the same test as in BoosterCancelListener, so pressing the button and cancelling
        // lead to the same popup.
        if (popups.memoryErrorInstalled) {
            popups.showShadyDetected();
        } else {
            popups.showStockInstructions();
        }
    }
}
