/*
 * Exercises the app's broadcast receivers and FilterServiceThree under Robolectric, as the system
 * would: sent and delivery reports, an incoming SMS, a ringing call and outgoing-call broadcasts.
 * Each test then reads back rows from the app's content providers, posted notifications or started
 * activities. Receivers run on the main looper, so each broadcast is followed by idle() before
 * anything is checked. The helpers contact, setColumn and value go through the ContentResolver
 * with the selection "ContactId=?".
 */
package com.project.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import host.PhoneHost;
import com.project.app.storage.ContactInserter;
import com.project.app.storage.PreferencesHolder;
import com.project.database.CallHistoryContract;
import com.project.database.ContactUris;
import com.project.database.MessageContract;
import com.project.memoryerrorthree.Main;
import com.project.memoryerrorthree.Messager;
import com.project.persistence.FilterServiceThree;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
	// A GSM SMS-DELIVER from +16505551111 with the text "Test".
	private static final String PDU = "07914151551512f2040B916105551511f100006060605130308A04D4F29C0E";

	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Clearing first keeps preferences written by one test, such as the dummy-text settings,
		// from reaching another.
		PreferencesHolder.getInstance(app).clear();
	}

	@Test
	public void sentTextLeavesThroughSmsManagerAndReportsMarkTheRow() throws Exception {
		// This registers the isms service that SmsManager consults while sending; without it the
		// send fails under Robolectric.
		PhoneHost.install();
		ContentValues row = new ContentValues();
		row.put("Message", "Hi\n\nSig");
		row.put("Type", "outgoing");
		// insert returns the new row's URI, and its last segment is the _id that the broadcast
		// passes back to identify the row.
		long id = Long.parseLong(app.getContentResolver().insert(MessageContract.CONTENT_URI, row).getLastPathSegment());

		// The test expects the signature to be appended after a blank line ("Hi" plus "Sig" gives
		// "Hi\n\nSig"); SentReports and DeliveryReports of 1 make the send carry the two
		// PendingIntents fired below.
		app.sendBroadcast(new Intent("sendSMSThree").setPackage(app.getPackageName()).putExtra("Message", "Hi")
				.putExtra("Cellphone", "5551234").putExtra("_id", (int) id).putExtra("SignatureText", "Sig")
				.putExtra("SentReports", 1).putExtra("DeliveryReports", 1).putExtra("ContactId", 1));
		idle();
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("5551234", sms.getDestinationAddress());
		assertEquals("Hi\n\nSig", sms.getText());
		// Concatenating Sent and Received into one string checks both flags in one assertion;
		// before any report both are 0.
		assertEquals("0 0", value(MessageContract.CONTENT_URI, "Sent || ' ' || Received", "_id=?", "" + id));

		// Firing the PendingIntents with RESULT_OK stands in for the radio's reports; after idle()
		// the receiver has set both flags, giving "1 1".
		sms.getSentIntent().send(Activity.RESULT_OK);
		sms.getDeliveryIntent().send(Activity.RESULT_OK);
		idle();
		assertEquals("1 1", value(MessageContract.CONTENT_URI, "Sent || ' ' || Received", "_id=?", "" + id));
	}

	@Test
	public void textFromAContactIsStoredMarkedAndNotifiedButNotFromAStranger() {
		// The contact's number 5551234 differs from the PDU's sender, so the first SMS comes from
		// a stranger: no row is stored and no notification is posted under id 500000.
		int contactId = contact("5551234");
		startFilterService();
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

		app.sendBroadcast(smsReceived());
		idle();
		assertEquals("0", value(MessageContract.CONTENT_URI, "count(*)", null));
		assertNull(shadowOf(notifications).getNotification(500000));

		// With the dashes and without the +1 prefix, the test still expects this number to match
		// the sender +16505551111.
		setColumn(contactId, "Cellphone", "650-555-1111");
		app.sendBroadcast(smsReceived());
		idle();
		assertEquals("Test incoming", value(MessageContract.CONTENT_URI, "Message || ' ' || Type", "ContactId=?", "" + contactId));
		assertEquals("1", value(ContactUris.CONTENT_URI, "NewMessage", "ContactId=?", "" + contactId));
		Notification notification = shadowOf(notifications).getNotification(500000);
		// The notification's contentIntent must open Messager for the sending contact, identified
		// by the contactId extra.
		Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(Messager.class.getName(), opened.getComponent().getClassName());
		assertEquals(contactId, opened.getIntExtra("contactId", 0));
		assertEquals("Test", shadowOf(notification).getContentText());

		// With dummyText "on", the test expects the custom title and body to replace the real
		// text; it reads the same id 500000, so the new notification replaces the old one.
		PreferencesHolder.getInstance(app).preferences.edit().putString("dummyText", "on").putString("customDummyTextTitle", "Mom")
				.putString("customDummyTextBody", "Call me").commit();
		app.sendBroadcast(smsReceived());
		idle();
		notification = shadowOf(notifications).getNotification(500000);
		assertEquals("Mom", shadowOf(notification).getContentTitle());
		assertEquals("Call me", shadowOf(notification).getContentText());
	}

	@Test
	public void ringingCallFromAContactIsLoggedMarkedAndMovedToTheTop() {
		// Positions are checked after the call: the caller moves to 0 and the contact inserted
		// first shifts down to 1. The ringing number lacks the +1 but is expected to match.
		int first = contact("5550000");
		int caller = contact("+16505551111");
		startFilterService();

		app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
				.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "6505551111"));
		idle();
		assertEquals("incoming", value(CallHistoryContract.contentUri, "Type", "ContactId=?", "" + caller));
		assertEquals("1 0", value(ContactUris.CONTENT_URI, "NewCall || ' ' || Position", "ContactId=?", "" + caller));
		assertEquals("1", value(ContactUris.CONTENT_URI, "Position", "ContactId=?", "" + first));
	}

	@Test
	public void dialCodeOpensMainAndACallToAContactIsLogged() {
		int contactId = contact("5551234");

		// A one-element array lets the anonymous receiver write its result; the "not delivered"
		// start value separates a receiver that never ran from one that saw null result data.
		final String[] dialed = { "not delivered" };
		BroadcastReceiver last = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				dialed[0] = getResultData();
			}
		};
		// The result receiver runs after every ordered receiver. For the dial code "123" the test
		// expects Main to be started and the result data cleared to null, so the number is not
		// dialled.
		app.sendOrderedBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "123"), null, last, null,
				Activity.RESULT_OK, "123", null);
		idle();
		assertEquals(Main.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertNull(dialed[0]);

		// An ordinary number that belongs to a contact is logged as outgoing, and no activity is
		// started.
		app.sendOrderedBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "5551234"), null);
		idle();
		assertEquals("outgoing", value(CallHistoryContract.contentUri, "Type", "ContactId=?", "" + contactId));
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	/** Starts the service as ContactListFragment asks for it, by its action. */
	private void startFilterService() {
		// The assertion checks that the action still resolves to FilterServiceThree within this
		// package before the service is built.
		Intent intent = new Intent("com.project.persistence.FilterServiceThree").setPackage(app.getPackageName());
		assertEquals(FilterServiceThree.class.getName(), app.getPackageManager().resolveService(intent, 0).serviceInfo.name);
		// startCommand(0, 1) passes flags 0 and startId 1 after create(), the same order in which
		// the system starts a service.
		Robolectric.buildService(FilterServiceThree.class, intent).create().startCommand(0, 1);
	}

	private Intent smsReceived() {
		// Each byte comes from two hex digits; for example "FF" parses to 255, which the byte cast
		// wraps to -1.
		byte[] pdu = new byte[PDU.length() / 2];
		for (int i = 0; i < pdu.length; i++) {
			pdu[i] = (byte) Integer.parseInt(PDU.substring(2 * i, 2 * i + 2), 16);
		}
		// The "pdus" extra is an Object[] with one byte[] per PDU, the form of an incoming-SMS
		// broadcast; here it holds a single PDU.
		return new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[]{pdu});
	}

	private int contact(String cellphone) {
		int contactId = ContactInserter.insertNewContact(app);
		setColumn(contactId, "Cellphone", cellphone);
		return contactId;
	}

	private void setColumn(int contactId, String column, String text) {
		ContentValues values = new ContentValues();
		values.put(column, text);
		app.getContentResolver().update(ContactUris.CONTENT_URI, values, "ContactId=?", new String[] { "" + contactId });
	}

	/**
	 * Returns the first column of the first row. If no row matches, moveToFirst returns false and
	 * getString throws, so callers query only rows they know exist; count(*) always yields one
	 * row.
	 */
	private String value(Uri uri, String column, String selection, String... args) {
		Cursor cursor = app.getContentResolver().query(uri, new String[]{column}, selection, args, null);
		cursor.moveToFirst();
		String value = cursor.getString(0);
		cursor.close();
		return value;
	}

	private void idle() {
		// Runs whatever is queued on the main looper up to the current looper time, which includes
		// receivers triggered by the broadcasts and PendingIntents.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
