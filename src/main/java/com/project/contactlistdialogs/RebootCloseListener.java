/*
 * Button handler that writes popu310 = true through PreferencesHolder, using the same retry loop
 * as RebootCancelListener. The button index is ignored.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.project.app.storage.PreferencesHolder;

/**
 * Same effect as cancelling: popu310 is stored as true.
 */
class RebootCloseListener implements DialogInterface.OnClickListener {
	
	final RebootDialog owner;
	
	RebootCloseListener(RebootDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// Set the popu310 preference
		boolean result = false;
		int attempts = 0;
		// Up to five commits; if all fail, popu310 keeps its old value.
		while (!result && (attempts < 5)) {
			SharedPreferences.Editor editor = 
					PreferencesHolder.getInstance(owner.getActivity().
							getApplicationContext()).preferences.edit();
			editor.putBoolean("popu310", true);			
			// commit writes synchronously and returns true on success, which ends the loop. For
			// example, a success on the second try leaves attempts at 2.
			result = editor.commit();
			attempts++;
		}
	}
}
