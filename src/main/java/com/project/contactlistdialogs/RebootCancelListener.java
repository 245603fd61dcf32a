/*
 * Writes popu310 = true to the preferences from PreferencesHolder when the reboot dialog is
 * cancelled, retrying the commit if it fails.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.project.app.storage.PreferencesHolder;

/**
 * Cancelling and clicking both store popu310 as true, so either way of leaving the dialog records
 * the same state.
 */
class RebootCancelListener implements DialogInterface.OnCancelListener {
	
	final RebootDialog owner;
	
	RebootCancelListener(RebootDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		
		// Set the popu310 preference
		boolean result = false;
		int attempts = 0;
		// Up to five commits; if all fail, popu310 keeps its old value.
		while (!result && (attempts < 5)) {
			// A new editor is taken on each pass. commit returns false when the write fails, which
			// keeps the loop going.
			SharedPreferences.Editor editor = 
					PreferencesHolder.getInstance(owner.getActivity().
							getApplicationContext()).preferences.edit();
			editor.putBoolean("popu310", true);			
			result = editor.commit();
			attempts++;
		}
	}
}
