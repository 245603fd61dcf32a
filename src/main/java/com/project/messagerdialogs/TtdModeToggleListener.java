/*
 * Flips the app-wide ttdMode flag held in AppState and shows a short toast naming the new state.
 * The click index is ignored, so any button bound to this listener toggles the flag.
 */
package com.project.messagerdialogs;

import android.content.DialogInterface;
import android.widget.Toast;

import com.project.app.storage.AppState;
import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

class TtdModeToggleListener implements DialogInterface.OnClickListener {
	final DeleteMessagesDialogFragment parent;
	
	TtdModeToggleListener(DeleteMessagesDialogFragment parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int which) {
		// The flag is read before it is written, so two clicks in a row return it to where it
		// started.
		if (!AppState.getInstance().ttdMode) {
            AppState.getInstance().ttdMode = true;
            Toast.makeText(
            		parent.activity,
            		ResourcesHolder
            		.getInstance(parent.activity.getApplicationContext()).resources
            		.getString(R.string.ttdmode_enabled),
            		Toast.LENGTH_SHORT).show();
        } else {
            AppState.getInstance().ttdMode = false;
            Toast.makeText(
            		parent.activity,
            		ResourcesHolder
            		.getInstance(parent.activity.getApplicationContext()).resources
            		.getString(R.string.ttdmode_disabled),
            		Toast.LENGTH_SHORT).show();
        } 
	}
}
