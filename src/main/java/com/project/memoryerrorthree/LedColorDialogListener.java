/*
 * Handles a pick from a list dialog of LED colors. The chosen label is checked against each
 * localized color name in turn, and a match stores a fixed English name under "shadyLedColor" and
 * cancels the dialog. Because the English name is stored, the saved value does not depend on the
 * device language. A label that matches none of the five names leaves the preference untouched and
 * the dialog open.
 */
package com.project.memoryerrorthree;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

class LedColorDialogListener implements DialogInterface.OnClickListener {
	
	   final ShadyLedColorPickerListener dialogHost;
	   /**
	    * Labels in the same order as the dialog items, so the clicked item's index reads its label
	    * directly.
	    */
	   private final CharSequence[] colorNames;
	
	   LedColorDialogListener(ShadyLedColorPickerListener dialogHost, CharSequence[] colorNames) {
		   this.dialogHost = dialogHost;
		   this.colorNames = colorNames;
	   }
	
	   public void onClick(DialogInterface dialog, int item) {
		   // Branches are tried in the order Blue, Red, Green, Yellow, White, and the first match
		   // returns.
		   if (colorNames[item] == ResourcesHolder.getInstance(dialogHost.owner.settingsScreen.activity.getApplicationContext()).resources.getString(R.string.Blue)) {
			   
			   boolean saved = false;
			   	int editTries = 0;
		        // Every branch uses the same retry: commit() is synchronous and returns false on
		        // failure, so up to five attempts are made and the loop stops at the first
		        // success.
		        while(saved == false && editTries < 5){
		      	   SharedPreferences.Editor editor = PreferencesHolder.getInstance(dialogHost.owner.settingsScreen.activity.getApplicationContext()).preferences.edit();
		      	   editor.putString("shadyLedColor", "Blue");
		      	   saved = editor.commit();
		      	   editTries++;
		        }
		        
		    	// The dialog is cancelled once the value is written, or after the fifth failed
		    	// attempt.
		    	dialog.cancel();
		    	return;
		    	
		   } else if (colorNames[item] == ResourcesHolder.getInstance(dialogHost.owner.settingsScreen.activity.getApplicationContext()).resources.getString(R.string.Red)) {
			   
			   boolean saved = false;
			   	int editTries = 0;
		        while(saved == false && editTries < 5){
		      	   SharedPreferences.Editor editor = PreferencesHolder.getInstance(dialogHost.owner.settingsScreen.activity.getApplicationContext()).preferences.edit();
		      	   editor.putString("shadyLedColor", "Red");
		      	   saved = editor.commit();
		      	   editTries++;
		        }
		        
		    	dialog.cancel();
		    	return;
		    	
		   } else if (colorNames[item] == ResourcesHolder.getInstance(dialogHost.owner.settingsScreen.activity.getApplicationContext()).resources.getString(R.string.Green)) {
			   
			   boolean saved = false;
			   	int editTries = 0;
		        while(saved == false && editTries < 5){
		      	   SharedPreferences.Editor editor = PreferencesHolder.getInstance(dialogHost.owner.settingsScreen.activity.getApplicationContext()).preferences.edit();
		      	   editor.putString("shadyLedColor", "Green");
		      	   saved = editor.commit();
		      	   editTries++;
		        }
		        
		    	dialog.cancel();
		    	return;
		    	
		   } else if (colorNames[item] == ResourcesHolder.getInstance(dialogHost.owner.settingsScreen.activity.getApplicationContext()).resources.getString(R.string.Yellow)) {
			   
			   boolean saved = false;
			   	int editTries = 0;
		        while(saved == false && editTries < 5){
		      	   SharedPreferences.Editor editor = PreferencesHolder.getInstance(dialogHost.owner.settingsScreen.activity.getApplicationContext()).preferences.edit();
		      	   editor.putString("shadyLedColor", "Yellow");
		      	   saved = editor.commit();
		      	   editTries++;
		        }
		        
		    	dialog.cancel();
		    	return;
		    	
		   } else if (colorNames[item] == ResourcesHolder.getInstance(dialogHost.owner.settingsScreen.activity.getApplicationContext()).resources.getString(R.string.White)) {
			   
			   boolean saved = false;
			   	int editTries = 0;
		        while(saved == false && editTries < 5){
		      	   SharedPreferences.Editor editor = PreferencesHolder.getInstance(dialogHost.owner.settingsScreen.activity.getApplicationContext()).preferences.edit();
		      	   editor.putString("shadyLedColor", "White");
		      	   saved = editor.commit();
		      	   editTries++;
		        }
		        
		    	dialog.cancel();
		    	return;
		    	
		   } else return;
	   }
	
}
