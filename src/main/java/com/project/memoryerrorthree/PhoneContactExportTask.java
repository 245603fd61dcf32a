/*
 * Copies the contact identified by ContactSettings.contactId from the app's contact provider into
 * the device contacts. doInBackground reads the first matching row and builds one batch that
 * inserts a raw contact, then its name, phone and email data rows, and applies it. onPostExecute
 * then reports success or failure with a toast on the UI thread.
 */
package com.project.memoryerrorthree;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.widget.Toast;

import com.project.app.storage.ResourcesHolder;
import com.project.database.ContactUris;

import java.util.ArrayList;

/**
 * Exports the shown contact's name, phones and email as a new local contact in the phone's
 * contacts (built the way VoicemailContactSetup builds its contact), then toasts the outcome.
 */
class PhoneContactExportTask extends AsyncTask<Void, Void, Boolean> {

	final ContactSettings owner;

	PhoneContactExportTask(ContactSettings contactSettings) {
		owner = contactSettings;
	}

	/**
	 * Data rows hold the value in DATA1 and the type code in DATA2. For example, a contact with
	 * only a cellphone filled in yields three operations: raw contact, name and one phone row.
	 */
	private void addData(ArrayList<ContentProviderOperation> operations, String mimeType, String value, int type) {
		// Empty fields add no row. Every data row points back to the raw contact at index 0.
		if (value == null || value.equals(""))
			return;
		operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
				.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
				.withValue(ContactsContract.Data.MIMETYPE, mimeType).withValue(ContactsContract.Data.DATA1, value)
				.withValue(ContactsContract.Data.DATA2, type).build());
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// Only rows whose ContactId equals the shown contact are requested, and only the first one
		// is used.
		Cursor cursor = owner.activity.getContentResolver().query(ContactUris.CONTENT_URI, null, "ContactId=?", new String[] { String.valueOf(owner.contactId) }, null);
		try {
			if (cursor == null || !cursor.moveToFirst())
				return false;
			ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
			// A null account type and name make this a local raw contact that is not tied to any
			// sync account. It must be operation 0, because every later row back-references index
			// 0 for its RAW_CONTACT_ID.
			operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
					.withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null).withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());
			operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
					.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
					.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
					.withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, cursor.getString(cursor.getColumnIndex("Name"))).build());
			addData(operations, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, cursor.getString(cursor.getColumnIndex("Cellphone")),
					ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
			addData(operations, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, cursor.getString(cursor.getColumnIndex("OtherPhone")),
					ContactsContract.CommonDataKinds.Phone.TYPE_OTHER);
			addData(operations, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, cursor.getString(cursor.getColumnIndex("Email")),
					ContactsContract.CommonDataKinds.Email.TYPE_HOME);
			// Any exception thrown while reading the cursor or applying the batch lands in the
			// catch and yields false.
			owner.activity.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
			return true;
		} catch (Exception e) {
			return false;
		} finally {
			// The cursor is closed on every path, including the early return and the catch.
			if (cursor != null)
				cursor.close();
		}
	}

	@Override
	protected void onPostExecute(Boolean exported) {
		owner.showToast(ResourcesHolder.getInstance(owner.activity.getApplicationContext()).resources
				.getString(exported ? R.string.Export_Successful : R.string.Error_Please_Try_Again), owner.activity);
	}
}
