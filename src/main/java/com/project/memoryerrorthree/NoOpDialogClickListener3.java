package com.project.memoryerrorthree;

import android.content.DialogInterface;

/**
 * Dialog button listener that does nothing.
 */
class NoOpDialogClickListener3 implements DialogInterface.OnClickListener {

    final CallHistoryFilterListener owner;

    NoOpDialogClickListener3(CallHistoryFilterListener owner) {
        this.owner = owner;
    }

    /**
     * Nothing is stored or changed. The button exists only to close the dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
