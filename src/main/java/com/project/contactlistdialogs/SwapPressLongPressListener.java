/*
 * Stores the swapPressLongPress preference from the chosen list item. Item 0 writes false, item 1
 * writes true, and any other index writes nothing. Each write is retried up to five times until
 * commit() succeeds, and the dialog is dismissed afterwards.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.project.app.storage.PreferencesHolder;

class SwapPressLongPressListener implements DialogInterface.OnClickListener {
	
	final SwapPressDialogFragment owner;
	
	SwapPressLongPressListener (SwapPressDialogFragment owner) {
		
		this.owner = owner;
	}
	
	@Override 
    public void onClick(DialogInterface dialog, int which) {
		
		switch (which) {
		
		case 0:
			// Reset to false
			boolean result = false;
			int attempts = 0;
			// A fresh editor is used for each attempt. After five failed commits the stored value
			// stays as it was, without notice.
			while (!result && (attempts < 5)) {
				SharedPreferences.Editor editor = 
					PreferencesHolder.getInstance(owner.getActivity().getApplicationContext()).preferences.edit();
		
				editor.putBoolean("swapPressLongPress", false);

				result = editor.commit();
				attempts++;
			}
			break;
		
		case 1:
			// Reset to true
			boolean result2 = false;
			int attempts2 = 0;
			while (!result2 && (attempts2 < 5)) {
				SharedPreferences.Editor editor2 = 
					PreferencesHolder.getInstance(owner.getActivity().getApplicationContext()).preferences.edit();
				editor2.putBoolean("swapPressLongPress", true);

				result2 = editor2.commit();
				attempts2++;
			}
			break;
		}
				
		// Dismissed for every index, including ones that wrote nothing.
		dialog.dismiss();
	}
}
