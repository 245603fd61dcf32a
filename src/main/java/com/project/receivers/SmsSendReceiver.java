/*
 * One receiver handles both sending and the reports of its own sends. A "sendSMSThree" intent
 * sends the text and, if asked, attaches report intents addressed back to this class and carrying
 * the row's _id. Those reports come back with the SENT or DELIVERED action. When the result code
 * is OK, they set a flag on that message row.
 */
package com.project.receivers;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

import com.project.database.MessageContract;

import java.util.ArrayList;

/**
 * Receives "sendSMSThree" (Messager, resend, forward): sends the text of the stored row _id and,
 * when the contact asks for them, turns the row's Sent / Received to 1 on the reports.
 */
public class SmsSendReceiver extends BroadcastReceiver {

	private static final String SENT = "sendSMSThreeSent";

	private static final String DELIVERED = "sendSMSThreeDelivered";

	@Override
	public void onReceive(Context context, Intent intent) {
		// Defaults to 0 when the extra is absent. For a report, this is the _id that reportIntents
		// put in.
		int id = intent.getIntExtra("_id", 0);
		if ("sendSMSThree".equals(intent.getAction())) {
			// The text as the row stores it: the signature after a blank line.
			String text = intent.getStringExtra("Message");
			String signature = intent.getStringExtra("SignatureText");
			if (signature != null && !signature.equals("")) {
				text = text + "\n" + "\n" + signature;
			}
			String cellphone = intent.getStringExtra("Cellphone");
			SmsManager smsManager = SmsManager.getDefault();
			// divideMessage splits a text longer than one SMS into parts. The part count decides
			// between multipart and single sending, and sets the length of each report list.
			ArrayList<String> parts = smsManager.divideMessage(text);
			ArrayList<PendingIntent> sentIntents = null;
			ArrayList<PendingIntent> deliveryIntents = null;
			// A list stays null when its report is off, so SmsManager requests no report of that
			// kind.
			if (intent.getIntExtra("SentReports", 0) == 1) {
				sentIntents = reportIntents(context, SENT, id, parts.size());
			}
			if (intent.getIntExtra("DeliveryReports", 0) == 1) {
				deliveryIntents = reportIntents(context, DELIVERED, id, parts.size());
			}
			if (parts.size() > 1) {
				smsManager.sendMultipartTextMessage(cellphone, null, parts, sentIntents, deliveryIntents);
			} else {
				// A single part is sent as the whole text, with only the first report intent of
				// each list.
				smsManager.sendTextMessage(cellphone, null, text, sentIntents == null ? null : sentIntents.get(0),
						deliveryIntents == null ? null : deliveryIntents.get(0));
			}
		} else if (getResultCode() == Activity.RESULT_OK) {
			ContentValues values = new ContentValues();
			// SENT sets Sent; every other report action, here DELIVERED, sets Received.
			values.put(SENT.equals(intent.getAction()) ? "Sent" : "Received", 1);
			context.getContentResolver().update(MessageContract.CONTENT_URI, values, "_id=?", new String[]{String.valueOf(id)});
		}
	}

	// One report intent per part, addressed to this receiver and carrying the row's _id.
	private ArrayList<PendingIntent> reportIntents(Context context, String action, int id, int count) {
		// The row's _id is the request code, so each row gets its own PendingIntent.
		// FLAG_UPDATE_CURRENT refreshes the extras if one already exists.
		PendingIntent report = PendingIntent.getBroadcast(context, id,
				new Intent(action, null, context, SmsSendReceiver.class).putExtra("_id", id), PendingIntent.FLAG_UPDATE_CURRENT);
		ArrayList<PendingIntent> reports = new ArrayList<PendingIntent>();
		// The same intent fills every slot, so 3 parts give [r, r, r]. A successful report for any
		// part marks the whole row.
		for (int i = 0; i < count; i++) {
			reports.add(report);
		}
		return reports;
	}
}
