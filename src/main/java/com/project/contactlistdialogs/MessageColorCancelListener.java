/*
 * Same shape as FontColorCancelListener: it holds a ColorPickerOptionsListener that onClick never
 * reads and ignores the dialog and the button index.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * Button handler that takes no action of its own.
 */
class MessageColorCancelListener implements OnClickListener {
    final ColorPickerOptionsListener owner;

    MessageColorCancelListener(final ColorPickerOptionsListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
    }
}
