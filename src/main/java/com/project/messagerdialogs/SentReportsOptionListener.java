/*
 * Saves the sent-report choice for a contact. Index 0 or 1 is written to the SentReports column
 * through the content resolver, then Messager is relaunched with the same contactId and no
 * animation while the current activity finishes. Any other index only dismisses the dialog.
 */
package com.project.messagerdialogs;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;

import com.project.database.ContactUris;
import com.project.memoryerrorthree.Messager;

class SentReportsOptionListener implements DialogInterface.OnClickListener {
	SentReportsOptionListener(SentReportsDialogFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		switch (which) {
		default:
			return;
		// The row index equals the stored flag, so reordering the dialog's rows changes what is
		// saved.
		case 0: {
			ContentValues contentValues = new ContentValues();
			contentValues.put("SentReports", 0);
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
		case 1: {
			ContentValues contentValues = new ContentValues();
			contentValues.put("SentReports", 1);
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
	 * The dialog fragment that supplies activity and contactId.
	 */
	final SentReportsDialogFragment owner;
}
