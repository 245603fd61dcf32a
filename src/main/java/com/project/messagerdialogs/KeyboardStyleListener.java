/*
 * Applies the keyboard style picked for one contact. Item 0 or 1 is written to the contact's
 * KeyboardStyle column, and the message EditText's input type changes at once. Any other index
 * does nothing and leaves the dialog open.
 */
package com.project.messagerdialogs;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import com.project.database.ContactUris;
import com.project.memoryerrorthree.Messager;

class KeyboardStyleListener implements DialogInterface.OnClickListener {
	private final Messager activity;
	private final int contactId;
	private final EditText input;
	
	final KeyboardStyleDialog parent;

	KeyboardStyleListener(KeyboardStyleDialog keyboardStylist,
			Messager messager, int contactId, EditText input) {
		parent = keyboardStylist;
		this.activity = messager;
		this.contactId = contactId;
		this.input = input;
	}

	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			ContentValues messagerCV = new ContentValues();
			messagerCV.put("KeyboardStyle", 0);
			activity.getContentResolver().update(ContactUris.CONTENT_URI, messagerCV, "ContactId='" + contactId + "'", null);
			
			dialog.dismiss();
			// Style 0 combines the text class with the short-message variation, sentence
			// capitalisation and multi-line input.
			input.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE
					| InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
					| InputType.TYPE_TEXT_FLAG_MULTI_LINE);
			break;
		case 1:
			ContentValues messagerCV2 = new ContentValues();
			messagerCV2.put("KeyboardStyle", 1);
			activity.getContentResolver().update(ContactUris.CONTENT_URI, messagerCV2, "ContactId='" + contactId + "'", null);
			
			dialog.dismiss();
			// Style 1 uses the same flags without the short-message variation, so the two styles
			// differ only in that one bit.
			input.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
					| InputType.TYPE_TEXT_FLAG_MULTI_LINE);
			break;
		}
	}
}
