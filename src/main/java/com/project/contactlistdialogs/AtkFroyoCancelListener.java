/*
 * Cancel handler that opens exactly one follow-up popup through StartingPopups.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

/**
 * Cancel listener of the ATK Froyo dialog. It picks the next dialog by flag priority: booster,
 * then shady, then stock instructions.
 */
class AtkFroyoCancelListener implements OnCancelListener {
    final StartingPopups popups;

    AtkFroyoCancelListener(final StartingPopups popups) {
        this.popups = popups;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        // Neither atkInstalled nor atkFroyoInstalled is read, so this listener never reopens
        // either of those popups.
        if (popups.mobileGuardInstalled) {
            popups.showBoosterDetected();
        } else if (popups.memoryErrorInstalled) {
            popups.showShadyDetected();
        } else {
            popups.showStockInstructions();
        }
    }
}
