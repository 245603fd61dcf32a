/*
 * Turns the clicked row index into a font size and stores it under "contactListFontSize", retrying
 * each commit up to five times. It then closes the dialog and runs the owner's callback.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.project.app.storage.PreferencesHolder;

/**
 * Stores the chosen contact list font size, retrying the commit up to five times.
 */
class FontSizeClickListener implements DialogInterface.OnClickListener {

	final FontSizeDialog owner;
	
	/**
	 * @param o FontSizeDialog
	 */
	FontSizeClickListener(final FontSizeDialog o) {
		owner = o;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		
		SharedPreferences.Editor editor;
		
		// Rows 0 to 7 map to sizes 16 to 30 in steps of two, that is 16 + 2 × which. For example,
		// row 3 stores 22. Any other index writes nothing but still falls through to the dismiss
		// and the callback.
		switch (which) {
	    
		       case 0:
		    	   
		    	   boolean sizeSetOne = false;
		           // Every case uses the same loop: a fresh editor on each pass, a stop at the
		           // first successful commit, and at most five tries.
		           for (int i = 0; !sizeSetOne && i < 5; i++) {
		           editor = PreferencesHolder
			       		.getInstance(owner.activity.getApplicationContext()).preferences.edit();
		           editor.putInt("contactListFontSize", 16);
		           sizeSetOne = editor.commit();
		           }
		           
		           break;
		           
		       case 1:
		    	   
		    	   boolean sizeSetTwo = false;
		           for (int i = 0; !sizeSetTwo && i < 5; i++) {
		           editor = PreferencesHolder
			       		.getInstance(owner.activity.getApplicationContext()).preferences.edit();
		           editor.putInt("contactListFontSize", 18);
		           sizeSetTwo = editor.commit();
		           }
		           
		           break;
		           
		       case 2:
		    	   
		    	   boolean sizeSetThree = false;
		           for (int i = 0; !sizeSetThree && i < 5; i++) {
		           editor = PreferencesHolder
			       		.getInstance(owner.activity.getApplicationContext()).preferences.edit();
		           editor.putInt("contactListFontSize", 20);
		           sizeSetThree = editor.commit();
		           }
		           
		           break;
		           
		       case 3:
		    	   
		    	   boolean sizeSetFour = false;
		           for (int i = 0; !sizeSetFour && i < 5; i++) {
		           editor = PreferencesHolder
			       		.getInstance(owner.activity.getApplicationContext()).preferences.edit();
		           editor.putInt("contactListFontSize", 22);
		           sizeSetFour = editor.commit();
		           }
		           
		           break;
		           
		       case 4:
		    	   
		    	   boolean sizeSetFive = false;
		           for (int i = 0; !sizeSetFive && i < 5; i++) {
		           editor = PreferencesHolder
			       		.getInstance(owner.activity.getApplicationContext()).preferences.edit();
		           editor.putInt("contactListFontSize", 24);
		           sizeSetFive = editor.commit();
		           }
		           
		           break;
		           
		       case 5:
		    	   
		    	   boolean sizeSetSix = false;
		           for (int i = 0; !sizeSetSix && i < 5; i++) {
		           editor = PreferencesHolder
			       		.getInstance(owner.activity.getApplicationContext()).preferences.edit();
		           editor.putInt("contactListFontSize", 26);
		           sizeSetSix = editor.commit();
		           }
		           
		           break;
		           
		       case 6:
		    	   
		    	   boolean sizeSetSeven = false;
		           for (int i = 0; !sizeSetSeven && i < 5; i++) {
		           editor = PreferencesHolder
			       		.getInstance(owner.activity.getApplicationContext()).preferences.edit();
		           editor.putInt("contactListFontSize", 28);
		           sizeSetSeven = editor.commit();
		           }
		           
		           break;
		           
		       case 7:
		    	   
		    	   boolean sizeSetEight = false;
		           for (int i = 0; !sizeSetEight && i < 5; i++) {
		           editor = PreferencesHolder
			       		.getInstance(owner.activity.getApplicationContext()).preferences.edit();
		           editor.putInt("contactListFontSize", 30);
		           sizeSetEight = editor.commit();
		           }
		           
		           break;
	
		}//end switch (which)
		
		// Dismissal and the callback come after the switch, so they happen once whichever row was
		// chosen.
		dialog.dismiss();
		
		// The callback runs even if all five commits failed, so the caller sees whatever size is
		// stored.
		owner.callback.execute();
		
	} // end onClick

} // end FontSizeClickListener class
