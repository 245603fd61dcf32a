package com.project.messagerdialogs;

import android.view.View;
import android.widget.Toast;

import com.project.util.SmileyParser;

/**
 * Smiley Click Listener
 * When smiley is pressed, close dialog and append smiley
 */
class SmileyClickListener implements View.OnClickListener {
	final SmileyDialog dialog;
	
    private final int smileyIndex;

    /**
     * smileyIndex must be a valid index into SmileyDialog.SMILEYS.
     */
    SmileyClickListener(SmileyDialog dialog, int smileyIndex) {
    	this.dialog = dialog;
        this.smileyIndex = smileyIndex;
    }

    /**
     * Appends the smiley and a trailing space, closes the dialog, then shows the smiley as a
     * toast.
     */
    public void onClick(View v) {
    	//append the selected smiley to whatever text was previously in the message edit
        dialog.messageInput.append(SmileyDialog.SMILEYS[smileyIndex] + " ");
        
        //close the dialog
        dialog.dismiss();
        
        // A failing toast is swallowed, so it never undoes the text already appended.
        try {
        	//give confirmation toast
        	Toast.makeText(dialog.messager, SmileyParser.getInstance(dialog.messager).
        			replaceSmileys(SmileyDialog.SMILEYS[smileyIndex]),
        			Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        	//else drop exception
        }
    }
}
