/*
 * Checks each outgoing number once. The dial code diverts the call to Main. Otherwise a number
 * that belongs to a stored contact gets an outgoing call logged through FilterServiceThree's
 * helpers.
 */
package com.project.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.project.app.storage.PreferencesHolder;
import com.project.memoryerrorthree.Main;
import com.project.persistence.FilterServiceThree;

/**
 * Outgoing calls. Dialing the dial code ("code", default 123) cancels the call and opens Main,
 * whose launcher icon is hidden; a call to a contact's number goes into its call history.
 */
public class OutgoingCallReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
		// The stored code is an int turned into its decimal digits, so it matches only that exact
		// string. For example, code 123 matches "123" but not "0123". An absent code falls back to
		// 123.
		if (String.valueOf(PreferencesHolder.getInstance(context.getApplicationContext()).preferences.getInt("code", 123)).equals(number)) {
			// Clearing the result data cancels the call this broadcast announces.
			setResultData(null);
			// NEW_TASK is needed to start an activity from a receiver's non-activity context.
			context.startActivity(new Intent(context, Main.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			return;
		}
		Cursor contact = FilterServiceThree.findContact(context, number);
		if (contact != null) {
			// findContact left the cursor on the matching row, so column 0 is its ContactId.
			FilterServiceThree.addCall(context, contact.getInt(0), "outgoing");
			contact.close();
		}
	}
}
