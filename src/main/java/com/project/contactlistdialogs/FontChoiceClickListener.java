/*
 * Saves the clicked font row's index as "contactListFont", retrying the commit up to five times,
 * and then runs the owner's callback. FontListAdapter compares that same index with each row
 * position to highlight the current font.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.project.app.storage.PreferencesHolder;

/**
 * Stores the chosen contact list font, retrying the commit up to five times.
 */
class FontChoiceClickListener implements DialogInterface.OnClickListener {

	final ContactFontDialog owner;
	
	/**
	 * @param o ContactFontDialog
	 */
	FontChoiceClickListener(final ContactFontDialog o) {
		owner = o;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		
		// The dialog is dismissed before the save, so it closes even when every commit fails.
		dialog.dismiss();
		SharedPreferences.Editor editor;
		
		boolean fontChoiceSet = false;
		for (int i = 0; !fontChoiceSet && i < 5; i++) {
			
         editor = PreferencesHolder.getInstance(
        		 owner.activity.getApplicationContext()).preferences.edit();
         editor.putInt("contactListFont", which);
         fontChoiceSet = editor.commit();
		}
		
		// The callback runs whether or not a commit succeeded.
		owner.callback.execute();
	}

} // END
