package com.project.messagerdialogs;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.project.database.MessageContract;

import java.util.Date;

/**
 * Saves a forwarded message as an outgoing row for one recipient, then broadcasts it for sending.
 * index picks the same position from every recipient list, so those lists must stay aligned.
 */
class SendMessageTask implements Runnable {
	/** The forward confirmation listener. */
	final ForwardMessageListener owner;
	
	/** The index of the chosen recipient. */
	private final int index;
	
	/**
	 * Instantiates a new send message task.
	 *
	 * @param owner the forward confirmation listener
	 * @param index the index of the chosen recipient
	 */
	SendMessageTask(ForwardMessageListener owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public void run() {
		// Enter the sent message into the DB.
		ContentValues values = new ContentValues();
		values.put("Time", (new Date()).getTime());
		
		// With an empty signature the body is contactName alone. Otherwise two newlines separate
		// the body from the signature.
		if(owner.owner.owner.signatures.get(index).equals("")){
			values.put("Message", owner.owner.owner.contactName);
		}
		else{
			values.put("Message", owner.owner.owner.contactName + "\n\n" + owner.owner.owner.signatures.get(index));
		}
		
		values.put("Type", "outgoing");
		values.put("ContactId", owner.owner.owner.contactIds.get(index));
		values.put("Cellphone", owner.owner.owner.cellphones.get(index));
		values.put("Received", 0);
		values.put("Sent", 0);
		values.put("Path", "");

		// Retry the insert up to five times.
		int i = 0;
		Uri uri = null;
		// insert returns null on failure. The loop stops at the first non-null Uri or after five
		// tries.
		while (uri == null && i < 5) {
			uri = owner.owner.owner.activity.getContentResolver().insert(MessageContract.CONTENT_URI, values);
			i++;
		}

		// Get the message ID.
		Cursor messageCursor = owner.owner.owner.activity.getContentResolver().query(MessageContract.CONTENT_URI, null, "ContactId='" + owner.owner.owner.contactIds.get(index) + "'", null, "_id DESC");
		// Rows are sorted by _id descending, so the first row has this contact's highest _id. That
		// value is sent as the message's id.
		messageCursor.moveToFirst();
		int rowId = messageCursor.getInt(messageCursor.getColumnIndex("_id"));
		messageCursor.close();

		// Send the broadcast.
		Intent sendMessageIntent = new Intent("sendSMSThree").putExtra("Message", owner.owner.owner.contactName).putExtra("Cellphone", owner.owner.owner.cellphones.get(index)).putExtra("_id", rowId)
				.putExtra("SignatureText", owner.owner.owner.signatures.get(index)).putExtra("SentReports", owner.owner.owner.sentReports.get(index)).putExtra("DeliveryReports", owner.owner.owner.deliveryReports.get(index))
				.putExtra("ContactId", owner.owner.owner.contactIds.get(index));

		// Body and signature are sent as separate extras, alongside the row id, the report flags
		// and the contact id.
		owner.owner.owner.activity.sendBroadcast(sendMessageIntent);
	}
}
