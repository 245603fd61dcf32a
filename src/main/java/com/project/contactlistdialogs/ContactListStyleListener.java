/*
 * Maps the five items of the contact list style dialog to a string stored under the ContactList
 * preference: items 0 to 4 give Full, Medium Photos, Small Photos, Tiny Photos and Condensed. Each
 * write is retried up to five times until commit() succeeds. The dialog is then dismissed and the
 * owner's callback runs on every click, including an index outside 0 to 4, which writes nothing.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.project.app.storage.PreferencesHolder;

class ContactListStyleListener implements DialogInterface.OnClickListener {

	final ContactListStyleDialogFragment owner;
	
	ContactListStyleListener (ContactListStyleDialogFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		 switch (which) {
	
		 // Every attempt builds a fresh editor holding only the one value, so a retry repeats the
		 // same single write.
		 case 0: 
			 boolean result = false;
			 int attempts = 0;
			 while (!result && (attempts < 5)) {
				 SharedPreferences.Editor editor = 
					 PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences.edit();
				 editor.putString("ContactList", "Full");
				 result = editor.commit();
				 attempts++;
			 }
			 break;
		
		 case 1: 
			 boolean result2 = false;
			 int attempts2 = 0;
			 while (!result2 && (attempts2 < 5)) {
				 SharedPreferences.Editor editor2 = 
					 PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences.edit();
				 editor2.putString("ContactList", "Medium Photos");
				 result2 = editor2.commit();
				 attempts2++;
			 }
			 break;
	
		 case 2: 
			 boolean result3 = false;
			 int attempts3 = 0;
			 while (!result3 && (attempts3 < 5)) {
				 SharedPreferences.Editor editor3 = 
					 PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences.edit();
				 editor3.putString("ContactList", "Small Photos");
				 result3 = editor3.commit();
				 attempts3++;
			 }
			 break;

		 case 3: 
			 boolean result4 = false;
			 int attempts4 = 0;
			 while (!result4 && (attempts4 < 5)) {
				SharedPreferences.Editor editor4 = 
					PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences.edit();
				editor4.putString("ContactList", "Tiny Photos");
				result4 = editor4.commit();
				attempts4++;
			 }
			 break;
			 
		 case 4: 
			 boolean result5 = false;
			 int attempts5 = 0;
			 while (!result5 && (attempts5 < 5)) {
				SharedPreferences.Editor editor5 = 
					PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences.edit();
				editor5.putString("ContactList", "Condensed");
				result5 = editor5.commit();
				attempts5++;
			 }
			 break;
		 }
		 // Dismissal happens before the callback, and the callback runs even if all five commits
		 // failed.
		 dialog.dismiss();
		
		 // Fire the callback
		owner.callback.execute();
	}
}
