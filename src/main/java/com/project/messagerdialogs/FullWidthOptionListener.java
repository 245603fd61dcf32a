/*
 * Applies the message-width choice from MessageWidthDialog. Index 0 or 1 is written as the
 * FullWidth flag of the contact's row, then Messager is restarted for the contact so the new width
 * takes effect. Other indexes return after the dialog is dismissed.
 */
package com.project.messagerdialogs;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;

import com.project.database.ContactUris;
import com.project.memoryerrorthree.Messager;

class FullWidthOptionListener implements DialogInterface.OnClickListener {
	FullWidthOptionListener(MessageWidthDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		switch (which) {
		default:
			return;
		// Case 0 has no braces, so its locals share the switch scope; that is why case 1 uses the
		// names contentValues1 and i1.
		case 0:
			ContentValues contentValues = new ContentValues();
			contentValues.put("FullWidth", 0);
			this.owner.activity.getContentResolver().update(
					ContactUris.CONTENT_URI, contentValues, "ContactId='"
							+ this.owner.contactId + "'", null);
			Intent i = new Intent(this.owner.activity, Messager.class);
			i.putExtra("contactId", this.owner.contactId);
			this.owner.activity.startActivity(i);
			this.owner.activity.overridePendingTransition(0, 0);
			this.owner.activity.finish();
			break;
		case 1:
			ContentValues contentValues1 = new ContentValues();
			contentValues1.put("FullWidth", 1);
			this.owner.activity.getContentResolver().update(
					ContactUris.CONTENT_URI, contentValues1, "ContactId='"
							+ this.owner.contactId + "'", null);
			Intent i1 = new Intent(this.owner.activity, Messager.class);
			i1.putExtra("contactId", this.owner.contactId);

			// Same relaunch as case 0: start Messager for the contact, suppress the transition and
			// finish the current screen.
			this.owner.activity.startActivity(i1);
			this.owner.activity.overridePendingTransition(0, 0);
			this.owner.activity.finish();
		}
	}

	final MessageWidthDialog owner;
}
