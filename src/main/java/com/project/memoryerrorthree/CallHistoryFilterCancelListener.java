/*
 * An empty click handler set on a dialog button where the press should only dismiss; it is
 * constructed with a CallHistoryFilterListener.
 */
package com.project.memoryerrorthree;

import android.content.DialogInterface;

/**
 * Dialog button listener that does nothing.
 */
class CallHistoryFilterCancelListener implements DialogInterface.OnClickListener {

    final CallHistoryFilterListener owner;

    CallHistoryFilterCancelListener(CallHistoryFilterListener owner) {
        this.owner = owner;
    }

    /**
     * Nothing is stored or changed. The button exists only to close the dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
