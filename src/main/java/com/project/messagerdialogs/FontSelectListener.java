/*
 * Saves the tapped list position as the contact's Font column and then reopens the conversation.
 * It starts a fresh Messager for the same contact id, suppresses the transition animation with (0,
 * 0), and finishes the current activity.
 */
package com.project.messagerdialogs;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;

import com.project.database.ContactUris;
import com.project.memoryerrorthree.Messager;

class FontSelectListener implements DialogInterface.OnClickListener {
	final FontPickerDialog parent;

	FontSelectListener(FontPickerDialog thepicker) {
		parent = thepicker;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
		ContentValues contactContentValues = new ContentValues();
		contactContentValues.put("Font", which);
		// The update selects rows by comparing ContactId with the id written as quoted text. The
		// new value is in effect by the time the new Messager starts.
		parent.activity.getContentResolver().update(ContactUris.CONTENT_URI, contactContentValues,
				"ContactId='" + parent.contactId + "'", null);
		
		Intent intent = new Intent(parent.activity, Messager.class);
		intent.putExtra("contactId", parent.contactId);
		parent.activity.startActivity(intent);
		parent.activity.overridePendingTransition(0, 0);
		parent.activity.finish();
	}
}
