/*
 * Saves one outgoing message through the message provider and asks the app's own receiver to send
 * it. run builds the row in the controller's shared content values, inserts it with retries, reads
 * back the newest _id for the contact, and broadcasts the text, number, id, signature and report
 * settings within the app's package. Every field it writes lives on the controller, reached
 * through the listener, so runs share that state rather than holding their own.
 */
package com.project.messaging;

import android.app.NotificationManager;
import android.content.Intent;

import com.project.app.storage.AppState;
import com.project.database.MessageContract;
import com.project.memoryerrorthree.Messager;

import java.util.Date;

class SendRunnable implements Runnable
{
	final SendClickListener listener;

	private final String signature;

	private final String cellphone;

	private final Messager messager;

	private final int contactId;

	private final int sentReports;

	private final int deliveryReports;

	// The text at click time; a later click overwrites controller.pendingText before this runs.
	private final String text;

	SendRunnable(SendClickListener listener, String signature, int contactId, String cellphone, Messager messager, int sentReports, int deliveryReports)
	{
		this.listener = listener;

		this.signature = signature;

		this.contactId = contactId;

		this.cellphone = cellphone;

		this.messager = messager;

		this.sentReports = sentReports;

		this.deliveryReports = deliveryReports;

		this.text = listener.controller.pendingText;
	}

	@Override
	public void run()
	{
		listener.controller.messageValues.clear();

		// The timestamp is taken when the runnable runs, about 500 ms after the click, in
		// milliseconds since the epoch.
		listener.controller.messageValues.put("Time", new Date().getTime());

		// A non-empty signature goes after a blank line; for example, "Hi" with "Sig" is stored as
		// "Hi\n\nSig". The broadcast still carries the bare text, with the signature sent
		// separately.
		if(signature.equals(""))
		{
			listener.controller.messageValues.put("Message", text);
		}
		else
		{
			listener.controller.messageValues.put("Message", text + "\n" + "\n" + signature);
		}

		listener.controller.messageValues.put("Type", "outgoing");

		listener.controller.messageValues.put("ContactId", contactId);

		listener.controller.messageValues.put("Cellphone", cellphone);

		// A new row starts as neither received nor sent, with an empty Path.
		listener.controller.messageValues.put("Received", 0);

		listener.controller.messageValues.put("Sent", 0);

		listener.controller.messageValues.put("Path", "");

		listener.controller.insertedUri = null;

		listener.controller.insertRetries = 0;

		// Set before the insert so that the next MessageCache.clear keeps its bitmaps; that clear
		// resets the flag.
		AppState.getInstance().suppressCacheClear = true;

		// Retry the insert up to ten times until the provider returns a uri
		while(listener.controller.insertedUri == null && listener.controller.insertRetries < 10)
		{
			// A null uri counts as a failed attempt. After ten nulls the loop stops, and the rest
			// of run still proceeds.
			listener.controller.insertedUri = messager.getContentResolver().insert(MessageContract.CONTENT_URI, listener.controller.messageValues);

			listener.controller.insertRetries++;
		}

		// The id comes from this contact's rows sorted newest first, taking the top one, rather
		// than from insertedUri.
		listener.controller.lastCursor = messager.getContentResolver().query(MessageContract.CONTENT_URI, null, "ContactId='" + contactId + "'", null, "_id DESC");

		listener.controller.lastCursor.moveToFirst();

		listener.controller.insertedId = listener.controller.lastCursor.getInt(listener.controller.lastCursor.getColumnIndex("_id"));

		listener.controller.lastCursor.close();

		// setPackage limits the broadcast to this app's receivers, and Message holds the text
		// without the signature, which travels as SignatureText.
		messager.sendBroadcast(new Intent("sendSMSThree").setPackage(messager.getPackageName()).putExtra("Message", text).putExtra("Cellphone", cellphone).putExtra("_id", listener.controller.insertedId).putExtra("SignatureText", signature).putExtra("SentReports", sentReports).putExtra("DeliveryReports", deliveryReports).putExtra("ContactId", contactId));

		listener.controller.notificationManager = (NotificationManager) messager.getSystemService(Messager.NOTIFICATION_SERVICE);

		listener.controller.notificationManager.cancel(500000);
	}
}
