/*
 * Handles two kinds of broadcast. Phone-state changes are acted on only in the ringing state, and
 * any other action is read as an incoming SMS carrying a pdus extra. In both cases the sender's
 * number goes to FilterServiceThree.findContact, and a number matching no contact ends the work
 * without storing anything. A match stores the call or the message, sets the contact's NewCall or
 * NewMessage flag and may reorder contact positions. A message can also raise a notification, and
 * the contact cursor is closed once at the end after every helper has read it.
 */
package com.project.persistence;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;
import com.project.cache.PositionReorderer;
import com.project.database.ContactUris;
import com.project.database.MessageContract;
import com.project.memoryerrorthree.Messager;
import com.project.memoryerrorthree.R;

import java.util.Date;

/**
 * Registered by FilterServiceThree: stores the texts and the ringing calls that come from a
 * contact's number, marks the contact and, in the "touch" sort, moves it to the top.
 */
public class FilterReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Read once and handed to the helpers, so every decision in one broadcast uses the same
		// preferences object.
		SharedPreferences preferences = PreferencesHolder.getInstance(context.getApplicationContext()).preferences;
		Cursor contact;
		if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
			// Idle and off-hook changes return here. Only ringing stores a call.
			if (!TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))) {
				return;
			}
			// The returned cursor is read in place: column 0 is the contact id, column 1 the name,
			// and column 2 the value passed to the reorderer.
			contact = FilterServiceThree.findContact(context, intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));
			if (contact == null) {
				return;
			}
			// Calls are stored whatever the enableDisable setting says. Only the message branch
			// checks it.
			FilterServiceThree.addCall(context, contact.getInt(0), "incoming");
			markContact(context, preferences, contact, "NewCall");
		} else {
			// A missing key takes the default on, so messages are stored unless the key holds some
			// other value.
			if (!preferences.getString("enableDisable", "on").equals("on")) {
				return;
			}
			// A long text comes in several parts from the same number.
			Object[] pdus = (Object[]) intent.getExtras().get("pdus");
			String number = null;
			StringBuilder body = new StringBuilder();
			// After the loop, number holds the last part's address and body joins every part in
			// arrival order. Example: parts Hel and lo give Hello. With no parts, number stays
			// null.
			for (Object pdu : pdus) {
				SmsMessage part = SmsMessage.createFromPdu((byte[]) pdu);
				number = part.getOriginatingAddress();
				body.append(part.getMessageBody());
			}
			contact = FilterServiceThree.findContact(context, number);
			if (contact == null) {
				return;
			}
			ContentValues values = new ContentValues();
			// Time is this device's clock at receipt in milliseconds, not the timestamp carried in
			// the SMS.
			values.put("Time", new Date().getTime());
			values.put("Message", body.toString());
			values.put("Type", "incoming");
			values.put("ContactId", contact.getInt(0));
			values.put("Cellphone", number);
			values.put("Path", "");
			context.getContentResolver().insert(MessageContract.CONTENT_URI, values);
			markContact(context, preferences, contact, "NewMessage");
			// The key defaults to true, so a fresh install notifies. When it is false, the message
			// is stored without a notification.
			if (preferences.getBoolean("globalJustBlacklistNotifications", true)) {
				notifyMessage(context, preferences, contact.getInt(0), contact.getString(1), body.toString());
			}
		}
		// Reached only after a contact was found. Every earlier return happens before a cursor
		// exists or when it is null.
		contact.close();
	}

	/**
	 * Sets the given flag column to 1 for the contact whose id is in column 0, then reorders
	 * positions if the touch sort applies.
	 */
	private void markContact(Context context, SharedPreferences preferences, Cursor contact, String column) {
		ContentValues values = new ContentValues();
		values.put(column, 1);
		context.getContentResolver().update(ContactUris.CONTENT_URI, values, "ContactId=?", new String[]{String.valueOf(contact.getInt(0))});
		// The "touch" sort: Position order with auto-arrange on.
		if (preferences.getString("sortMethod", "Position ASC").equals("Position ASC") && !preferences.getBoolean("disableAutoArrange", false)) {
			new PositionReorderer().reorderPositions(context, contact.getInt(0), contact.getInt(2));
		}
	}

	// Notification 500000 opens the contact's thread; dummy texts hide the sender and the text.
	private void notifyMessage(Context context, SharedPreferences preferences, int contactId, String name, String text) {
		// Only the exact value on swaps in the dummy title and body. Each falls back to a string
		// resource when no custom text is stored.
		if (preferences.getString("dummyText", "off").equals("on")) {
			name = preferences.getString("customDummyTextTitle", ResourcesHolder.getInstance(context.getApplicationContext()).resources.getString(R.string.Default_Dummy_Text_Title));
			text = preferences.getString("customDummyTextBody", ResourcesHolder.getInstance(context.getApplicationContext()).resources.getString(R.string.Default_Dummy_Text_Body));
		}
		Intent messager = new Intent(context, Messager.class).putExtra("contactId", contactId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
		// extras, and the fixed id 500000 replaces the previous notice. The newest message's
		// contact therefore decides which thread a tap opens.
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.logo)
				.setTicker(name)
				.setContentTitle(name)
				.setContentText(text)
				.setWhen(System.currentTimeMillis())
				.setContentIntent(PendingIntent.getActivity(context, 0, messager, PendingIntent.FLAG_UPDATE_CURRENT))
				.getNotification();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(500000, notification);
	}
}
