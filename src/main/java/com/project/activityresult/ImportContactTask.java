/*
 * Imports one picked system contact into the app's own contact table on a background thread. The
 * constructor queries the picked URI. execute then shows a toast, and importContact reads the name
 * and id, queries the phone, email and postal rows for that id, closes each cursor after reading
 * it, and writes the collected strings with a single update. The outcome is reported as one
 * Boolean through publishProgress. handleProgress then, on the UI thread, either starts
 * PhotoImportTask with this task or asks for a manual import. Like any AsyncTask, an instance can
 * be executed only once.
 */
package com.project.activityresult;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.project.app.storage.ResourcesHolder;
import com.project.database.ContactUris;
import com.project.memoryerrorthree.R;
import com.project.memoryerrorthree.base.Action;

/**
 * Copies the picked contact's name, first two phone numbers, first email and first postal address
 * into the highest-ContactId row of the app's table. Then it starts the photo import or asks for a
 * manual import.
 */
public class ImportContactTask extends AsyncTask<Void, Boolean, Void> {

	/**
	 * Host activity. It supplies the content resolver for every query and update and the context
	 * for both toasts.
	 */
	FragmentActivity activity;
	Action callback;

	/**
	 * Each query result is kept in its own field and closed as soon as its rows have been read.
	 */
	private Cursor nameCursor;
	private Cursor phoneCursor;
	private Cursor emailCursor;
	private Cursor postalCursor;
	private Cursor contactCursor;

	/**
	 * Read by PhotoImportTask after this task publishes: contactId is the system contact id, and
	 * contactIdText is the app row id.
	 */
	long contactId = 0;
	Object contactIdText = "";
	Object displayName = "";
	/**
	 * Each value starts as an empty string. A column that holds null replaces it with null, which
	 * later keeps that column out of the update.
	 */
	private Object cellphone = "";
	private Object otherPhone = "";
	private Object email = "";
	private Object address = "";
	private Object city = "";
	private Object state = "";
	private Object zip = "";

	
	public ImportContactTask(FragmentActivity act, Intent data, Action callback) {
		this.activity = act;
		this.callback = callback;
		// This query runs on the constructing thread, before execute.
		this.nameCursor = activity.getContentResolver().query(
				data.getData(), null, null, null, null);
	}

	@Override
	protected Void doInBackground(Void... params) {
		// All the work happens in importContact, and its null result is returned unchanged.
		return importContact();
	}

	@Override
	protected void onPreExecute() {
		// onPreExecute runs on the UI thread before doInBackground, so this toast appears as the
		// import starts.
		Toast.makeText(
				activity,
				activity.getResources().getString(
						R.string.Importing_Contact_Info        ),
				Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onProgressUpdate(Boolean... success) {
		// The publishProgress calls made in importContact arrive here on the UI thread.
		handleProgress(success);
	}

	/**
	 * The varargs parameter is never read. The method always returns null and signals its outcome
	 * only through publishProgress.
	 */
	protected Void importContact(Void... params) {
		try {
			// With no row, contactId stays 0 and the later queries select contact 0.
			if (nameCursor.moveToFirst()) {

				// getColumnIndexOrThrow throws if the cursor has no display-name column, and the
				// catch below then publishes false.
				displayName = nameCursor
						.getString(nameCursor
								.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));

				contactId = nameCursor.getLong(nameCursor
						.getColumnIndex(ContactsContract.Contacts._ID));
			}

			nameCursor.close();

			// Get the first two phone numbers.
			phoneCursor = activity.getContentResolver()
					.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
							null,
							ContactsContract.CommonDataKinds.Phone.CONTACT_ID
									+ " = " + contactId, null, null);

			if (phoneCursor.moveToFirst()) {
				// The sort order is null, so which number counts as first follows the provider's
				// default order.
				cellphone = phoneCursor
						.getString(phoneCursor
								.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
			}
			// Takes the second row, if there is one, as the other phone.
			if (phoneCursor.moveToNext()) {
				otherPhone = phoneCursor
						.getString(phoneCursor
								.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
			}

			phoneCursor.close();

			// Now get the contact's email address
			emailCursor = activity.getContentResolver()
					.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
							null,
							ContactsContract.CommonDataKinds.Email.CONTACT_ID
									+ " = " + contactId, null, null);
			if (emailCursor.moveToFirst()) {
				// Email.DATA is the column that holds the address itself.
				email = emailCursor
						.getString(emailCursor
								.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
			}
			emailCursor.close();

			// Get the first postal address
			postalCursor = activity.getContentResolver()
					.query(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
									null,
									ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID
											+ " = " + contactId, null, null);
			if (postalCursor.moveToFirst()) {
				address = postalCursor
						.getString(postalCursor
								.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.DATA4)); // street
				city = postalCursor
						.getString(postalCursor
								.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.DATA7)); // city
				state = postalCursor
						.getString(postalCursor
								.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.DATA8)); // state
				zip = postalCursor.getString(postalCursor
						.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.DATA9)); // zip
			}

			postalCursor.close();

			ContentValues values = new ContentValues();
			// Only String values are written. Null columns are left out, so the row keeps its
			// existing value there.
			if (displayName != null && displayName instanceof String) {
				values.put("Name", (String) displayName);
			}
			if (cellphone != null && cellphone instanceof String) {
				values.put("Cellphone", (String) cellphone);
			}
			if (otherPhone != null && otherPhone instanceof String) {
				values.put("OtherPhone", (String) otherPhone);
			}
			if (address != null && address instanceof String) {
				values.put("Address", (String) address);
			}
			if (city != null && city instanceof String) {
				values.put("City", (String) city);
			}
			if (state != null && state instanceof String) {
				values.put("State", (String) state);
			}
			if (zip != null && zip instanceof String) {
				values.put("Zip", (String) zip);
			}
			if (email != null && email instanceof String) {
				values.put("Email", (String) email);
			}

			// The import overwrites the row with the highest ContactId; it does not insert a new
			// one.
			contactCursor = activity.getContentResolver().query(
					ContactUris.CONTENT_URI, null, null, null,
					"ContactId DESC");

			// A null cursor and an empty table both lead to the else branch.
			if (contactCursor != null && contactCursor.moveToFirst()) {
				// The value is read with getString and matched as quoted text below, so ContactId
				// 7 gives the selection ContactId='7'.
				contactIdText = contactCursor
						.getString(contactCursor
								.getColumnIndex("ContactId"));

				final boolean hasContactIdText = contactIdText instanceof String;
				// values is created above and is never null here, so this only checks that at
				// least one column was collected.
				final boolean hasValues = values != null && values.size() > 0;

				// Nothing to write, or zero updated rows, throws into the catch, which publishes
				// false.
				if (hasContactIdText && hasValues) {
					final int updatedRows = activity.getContentResolver().update(
							ContactUris.CONTENT_URI, values,
							"ContactId='" + contactIdText + "'",
							null);
					if (updatedRows == 0) {
						throw new Exception();
					}
				} else {
					throw new Exception();
				}

				// Reached only after an update that changed at least one row.
				publishProgress(true);
			} else {
				// The app table has no rows, so there is nothing to update.
				publishProgress(false);
			}

			contactCursor.close();

		} catch (Exception ex) {
			// Every failure ends here and becomes a false result, including a null cursor from any
			// of the contact queries.
			ex.printStackTrace();

			publishProgress(false);
		}

		return null;

		}	

	
	/**
	 * result[0] is unboxed, and importContact always passes exactly one value.
	 */
	@SuppressWarnings("boxing")
	protected void handleProgress(Boolean... result) {
		// Photo import starts as a second task, only after this one succeeded.
		if (result[0]) {
			// The new task gets this instance and can read contactId, contactIdText and
			// displayName from it.
			new PhotoImportTask(this).execute();
		} else {
			// Shown for every failed import, whether the table was empty, nothing was collected or
			// an exception occurred.
			Toast.makeText(
					activity,
					ResourcesHolder
							.getInstance(activity.getApplicationContext()).resources
							.getString(R.string.manual_import_required),
					Toast.LENGTH_SHORT).show();
		}
	}
}
