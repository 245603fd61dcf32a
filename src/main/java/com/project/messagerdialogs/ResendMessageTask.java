/*
 * Resends the message at the dialog's position in the contact's thread as a new outgoing row.
 * run() reads the contact's messages oldest first to pick the text, then loads the contact's
 * signature, number and report settings. It inserts the copy with Sent and Received set to 0,
 * takes the contact's newest _id as the new row, and broadcasts sendSMSThree before cancelling
 * notification 500000. Each cursor is closed after the steps nested inside it.
 */
package com.project.messagerdialogs;

import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.project.database.ContactUris;
import com.project.database.MessageContract;

import java.util.Date;

class ResendMessageTask implements Runnable {
	final MessageOptionsDialog parent;

	ResendMessageTask(MessageOptionsDialog messageOptionsDialog) {
		parent = messageOptionsDialog;
	}

	public void run() {
		Cursor messageCursor = parent.activity.getContentResolver().query(
				MessageContract.CONTENT_URI, new String[]{"Message"},
				"ContactId='" + parent.contactId + "'",
				null, "_id ASC");

		// position counts from 0 in ascending _id order, so position 0 is the contact's oldest
		// message. An out-of-range position skips the whole resend.
		if(messageCursor.moveToPosition(parent.position)) {
			String text = messageCursor.getString(messageCursor.getColumnIndex("Message"));

			Cursor contactCursor = parent.activity.getContentResolver().query(
					ContactUris.CONTENT_URI, new String[]{"SignatureText",
							"Cellphone", "SentReports", "DeliveryReports"},
							"ContactId='" + parent.contactId + "'", null, null);

			if(contactCursor.moveToFirst()) {
				if(text != null) {
					String signature = contactCursor.getString(contactCursor.getColumnIndex("SignatureText"));
					// A row with no signature stored counts as an empty signature.
					if(signature == null) signature = "";
					String cellphone = contactCursor.getString(contactCursor.getColumnIndex("Cellphone"));
					int reportSent = contactCursor.getInt(contactCursor.getColumnIndex("SentReports"));
					int deliveryReports = contactCursor.getInt(contactCursor.getColumnIndex("DeliveryReports"));

					ContentValues messageValues = new ContentValues();
					messageValues.put("Time", new Date().getTime());
					// The stored body appends the signature after a blank line: text "hi" with
					// signature "--" is saved as "hi\n\n--". The broadcast below still carries the
					// bare text and the signature as separate extras.
					if(signature.equals(""))
						messageValues.put("Message", text);
					else
						messageValues.put("Message", text + "\n\n" + signature);
					messageValues.put("Type", "outgoing");
					messageValues.put("ContactId", parent.contactId);
					messageValues.put("Cellphone", cellphone);
					messageValues.put("Received", 0);
					messageValues.put("Sent", 0);
					messageValues.put("Path", "");

					Uri insertedPath = null;
					int insertionCount = 0;

					// insert is called again while it returns a null Uri, up to 10 attempts in
					// total.
					while(insertedPath == null && insertionCount < 10) {
						insertedPath = parent.activity.getContentResolver().insert(MessageContract.CONTENT_URI, messageValues);
						insertionCount++;
					}

					// The new row's id is taken as the highest _id for this contact rather than
					// from insertedPath, which relies on ids growing with each insertion.
					Cursor cursor = parent.activity.getContentResolver().query(
							MessageContract.CONTENT_URI, new String[]{"_id"}, 
							"ContactId='" + parent.contactId + "'", null,
							"_id DESC");

					if(cursor.moveToFirst()) {
						if(signature != null) {
							if(cellphone != null) {
								int id = cursor.getInt(cursor.getColumnIndex("_id"));

								// The receiver gets the row id so it can refer to the stored copy,
								// plus the contact's sent and delivery report settings as read
								// above.
								parent.activity.sendBroadcast(new Intent("sendSMSThree")
										.putExtra("Message", text)
										.putExtra("Cellphone", cellphone)
										.putExtra("_id", id)
										.putExtra("SignatureText", signature)
										.putExtra("SentReports", reportSent)
										.putExtra("DeliveryReports", deliveryReports)
										.putExtra("ContactId", parent.contactId));

								((NotificationManager) parent.activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(500000);
							}
						}
					}
					cursor.close();
				}
			}
			contactCursor.close();
		}
		messageCursor.close();
	}
}
