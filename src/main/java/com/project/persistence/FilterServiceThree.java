/*
 * A started, unbound service whose lifetime brackets one broadcast receiver for incoming texts and
 * phone-state changes. onCreate registers the receiver and onDestroy unregisters the same
 * instance, so it only hears broadcasts while the service runs. The two static helpers are shared
 * with the receivers: findContact maps a phone number to a stored contact, and addCall records a
 * call against that contact's id in the call-history provider.
 */
package com.project.persistence;

import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.IBinder;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;

import com.project.database.CallHistoryContract;
import com.project.database.ContactUris;

import java.util.Date;

/**
 * The filter service that ContactListFragment starts. While it runs, FilterReceiver gets the
 * incoming texts and the call states.
 */
public class FilterServiceThree extends Service {

	private FilterReceiver receiver;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null refuses binding, so the service can only be started and stopped.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		receiver = new FilterReceiver();
		IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
		filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		registerReceiver(receiver, filter);
	}

	@Override
	public void onDestroy() {
		// Pairs with the registration in onCreate, which always runs before onDestroy, so receiver
		// is set here.
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	/**
	 * Returns a cursor on the contact whose Cellphone or OtherPhone is the number (columns
	 * ContactId, Name, Position), or null when no contact has it.
	 */
	public static Cursor findContact(Context context, String number) {
		Cursor cursor = context.getContentResolver().query(ContactUris.CONTENT_URI,
				new String[]{"ContactId", "Name", "Position", "Cellphone", "OtherPhone"}, null, null, null);
		// Scans every contact in turn. A null number skips the scan and falls through to close the
		// cursor and return null.
		while (number != null && cursor.moveToNext()) {
			// PhoneNumberUtils.compare ignores separators such as dashes and spaces. The first
			// contact whose Cellphone or OtherPhone matches wins.
			if (PhoneNumberUtils.compare(number, cursor.getString(3)) || PhoneNumberUtils.compare(number, cursor.getString(4))) {
				// The cursor is returned open and positioned on the matching row, so column 0 is
				// that contact's ContactId. The caller must close it.
				return cursor;
			}
		}
		cursor.close();
		return null;
	}

	// Adds a row to the contact's call history; type is "incoming" or "outgoing".
	public static void addCall(Context context, int contactId, String type) {
		ContentValues values = new ContentValues();
		values.put("ContactId", contactId);
		// Time is the current epoch time in milliseconds.
		values.put("Time", new Date().getTime());
		values.put("Type", type);
		context.getContentResolver().insert(CallHistoryContract.contentUri, values);
	}
}
