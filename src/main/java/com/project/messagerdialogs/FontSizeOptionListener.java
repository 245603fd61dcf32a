/*
 * Turns the tapped row of FontSizeDialog into a pixel size, stores it in the FontSize column of
 * the contact's row, and restarts Messager for that contact. Each of the five cases repeats the
 * same update-and-relaunch steps with a different size. Any other index returns right after the
 * dialog is dismissed.
 */
package com.project.messagerdialogs;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;

import com.project.database.ContactUris;
import com.project.memoryerrorthree.Messager;

class FontSizeOptionListener implements DialogInterface.OnClickListener {
	FontSizeOptionListener(FontSizeDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismissed first so the dialog is gone before the activity is finished and replaced.
		dialog.dismiss();
		switch (which) {
		default:
			return;
		// Index n stores 12 + 2n pixels: 0 gives 12 and 4 gives 20, matching the row labels in
		// FontSizeDialog.
		case 0: {
			ContentValues contentValues = new ContentValues();
			contentValues.put("FontSize", 12);
			// The where clause matches rows by the contactId taken from the dialog's arguments;
			// update changes every matching row, or none if nothing matches.
			this.owner.activity.getContentResolver().update(
					ContactUris.CONTENT_URI, contentValues, "ContactId='"
							+ this.owner.contactId + "'", null);
			Intent i = new Intent(this.owner.activity, Messager.class);
			i.putExtra("contactId", this.owner.contactId);
			// Restarting Messager with the same contactId makes it load again with the new size;
			// the zero animations make the swap look like a refresh.
			this.owner.activity.startActivity(i);
			this.owner.activity.overridePendingTransition(0, 0);
			this.owner.activity.finish();
			break;
		}
		case 1: {
			ContentValues contentValues = new ContentValues();
			contentValues.put("FontSize", 14);
			this.owner.activity.getContentResolver().update(
					ContactUris.CONTENT_URI, contentValues, "ContactId='"
							+ this.owner.contactId + "'", null);
			Intent i = new Intent(this.owner.activity, Messager.class);
			i.putExtra("contactId", this.owner.contactId);
			this.owner.activity.startActivity(i);
			this.owner.activity.overridePendingTransition(0, 0);
			this.owner.activity.finish();
			break;
		}
		case 2: {
			ContentValues contentValues = new ContentValues();
			contentValues.put("FontSize", 16);
			this.owner.activity.getContentResolver().update(
					ContactUris.CONTENT_URI, contentValues, "ContactId='"
							+ this.owner.contactId + "'", null);
			Intent i = new Intent(this.owner.activity, Messager.class);
			i.putExtra("contactId", this.owner.contactId);
			this.owner.activity.startActivity(i);
			this.owner.activity.overridePendingTransition(0, 0);
			this.owner.activity.finish();
			break;
		}
		case 3: {
			ContentValues contentValues = new ContentValues();
			contentValues.put("FontSize", 18);
			this.owner.activity.getContentResolver().update(
					ContactUris.CONTENT_URI, contentValues, "ContactId='"
							+ this.owner.contactId + "'", null);
			Intent i = new Intent(this.owner.activity, Messager.class);
			i.putExtra("contactId", this.owner.contactId);
			this.owner.activity.startActivity(i);
			this.owner.activity.overridePendingTransition(0, 0);
			this.owner.activity.finish();
			break;
		}
		// The last case has no break because nothing follows it in the switch.
		case 4: {
			ContentValues contentValues = new ContentValues();
			contentValues.put("FontSize", 20);
			this.owner.activity.getContentResolver().update(
					ContactUris.CONTENT_URI, contentValues, "ContactId='"
							+ this.owner.contactId + "'", null);
			Intent i = new Intent(this.owner.activity, Messager.class);
			i.putExtra("contactId", this.owner.contactId);
			this.owner.activity.startActivity(i);
			this.owner.activity.overridePendingTransition(0, 0);
			this.owner.activity.finish();
		}
		}
	}

	/**
	 * Read at click time for activity and contactId, which FontSizeDialog sets in onCreateDialog.
	 */
	final FontSizeDialog owner;
}
