/*
 * Stores the auto-close keyboard choice as the int preference "auto_close_keyboard" after
 * dismissing the dialog. Item 0 stores 0 and item 1 stores 1; any other index writes nothing.
 */
package com.project.messagerdialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.project.app.storage.PreferencesHolder;

class AutoCloseKeyboardListener implements DialogInterface.OnClickListener {
	final KeyboardCloseDialog parent;

	AutoCloseKeyboardListener(KeyboardCloseDialog keyboardCloseDialog) {
		parent = keyboardCloseDialog;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
		switch(which) {
		case 0:
			boolean wasSuccessful = false;
			int tries = 0;
			// The commit is repeated until it reports success. Because tries starts at 0 and the
			// loop breaks once it exceeds 4, at most five commits are attempted.
			while(!wasSuccessful) {
				if(tries > 4) {
					break;
				}
				
				SharedPreferences.Editor editor = PreferencesHolder.getInstance(
						parent.activity.getApplicationContext()).preferences.edit();
				editor.putInt("auto_close_keyboard", 0);
				wasSuccessful = editor.commit();
				tries++;
			}
			
			break;
		case 1:
			boolean wasSuccessful2 = false;
			int tries2 = 0;
			while(!wasSuccessful2) {
				if(tries2 > 4) {
					break;
				}
				
				SharedPreferences.Editor editor2 = PreferencesHolder.getInstance(
						parent.activity.getApplicationContext()).preferences.edit();
				editor2.putInt("auto_close_keyboard", 1);
				wasSuccessful2 = editor2.commit();
				tries2++;
			}
			
			break;
		}
	}
}
