/*
 * Handles a tap in the delivery-report choice dialog. It writes 0 or 1 into the DeliveryReports
 * column of the owner's contact row through the content resolver. It then relaunches Messager for
 * that contact and finishes the current activity, so the screen reloads with the new setting.
 * Indexes other than 0 and 1 change nothing.
 */
package com.project.messagerdialogs;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;

import com.project.database.ContactUris;
import com.project.memoryerrorthree.Messager;

class DeliveryReportsOptionListener implements DialogInterface.OnClickListener {
	DeliveryReportsOptionListener(DeliveryReportDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		switch (which) {
		default:
			break;
		// Index 0 stores 0 and index 1 stores 1, so the list position maps straight to the stored
		// flag.
		case 0: {
			ContentValues contentValues = new ContentValues();
			contentValues.put("DeliveryReports", 0);
			this.owner.activity.getContentResolver().update(
					ContactUris.CONTENT_URI, contentValues, "ContactId='"
							+ this.owner.contactId + "'", null);
			Intent i = new Intent(this.owner.activity, Messager.class);
			i.putExtra("contactId", this.owner.contactId);
			this.owner.activity.startActivity(i);
			// Zero transition animations make the relaunch look like an in-place refresh; finish()
			// then removes the old instance so it does not stay under the new one.
			this.owner.activity.overridePendingTransition(0, 0);
			this.owner.activity.finish();
			break;
		}
		case 1: {
			ContentValues contentValues = new ContentValues();
			contentValues.put("DeliveryReports", 1);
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
		dialog.dismiss();
	}

	/**
	 * Supplies the activity and contactId that are read at click time.
	 */
	final DeliveryReportDialog owner;
}
