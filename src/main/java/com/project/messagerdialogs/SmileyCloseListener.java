package com.project.messagerdialogs;

import android.view.View;

/**
 * Smiley Close Listener
 * When "close" is pressed, close dialog
 */
class SmileyCloseListener implements View.OnClickListener {
	final SmileyDialog dialog;
	
    SmileyCloseListener(SmileyDialog dialog) {
    	this.dialog = dialog;
    }

    /**
     * Closes the dialog and leaves the message input unchanged.
     */
    public void onClick(View v) {
        dialog.dismiss();
    }
}
