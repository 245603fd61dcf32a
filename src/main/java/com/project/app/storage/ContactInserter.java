/*
 * Creates a contact row with default values in the app's contact provider and returns its id.
 * insertNewContact counts existing rows to set Position, fills the other columns with defaults and
 * inserts the row. It then sets the AppState refresh flag and reads back the highest ContactId. It
 * stores "thumbnail" plus that id as PhotoPath, the same file name pattern the thumbnail tasks
 * write to.
 */
package com.project.app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.project.database.ContactUris;
import com.project.memoryerrorthree.R;

public class ContactInserter {
	public static int insertNewContact(Context context) {
		// new contacts are added to the end of the contact list,
		// so their position is the current number of contacts
		ContentValues values = new ContentValues();
		Cursor tempcursor = context.getContentResolver().query(
				ContactUris.CONTENT_URI, null, null, null, null);
		
		int position = tempcursor.getCount();

		values.put("Position", position);
		Log.d("POSITION", Integer.toString(position));
		tempcursor.close();

		// Adds the defaults to the same object, so the Position put above is kept.
		values = buildDefaultValues(context, values);
		
		context.getContentResolver().insert(ContactUris.CONTENT_URI,
				values);
		// ContactListFragment keeps the new contact in view on its next refresh.
		AppState.getInstance().refreshNeeded = true;
		
		// Stays -1 only if the table is empty after the insert.
		int contactId = -1;
		// Sorting by ContactId descending makes the first row the one with the largest id, which
		// is taken to be the new contact.
		Cursor cursor = context.getContentResolver().query(ContactUris.CONTENT_URI, null, null, null, "ContactId desc");
				if (cursor.moveToFirst()) {
				contactId = cursor
						.getInt(cursor.getColumnIndex("ContactId"));
				Log.d("CONTACT_ID", Integer.toString(contactId));
				
				values.clear();
				// The id is only known after the insert, so PhotoPath is filled by a second
				// update.
				values.put("PhotoPath", "thumbnail" + contactId);
				
				context.getContentResolver().update(
							ContactUris.CONTENT_URI, values,
							"ContactId='" + contactId
									+ "'", null);
				}
			
				cursor.close();
			
		return contactId;

	}
	
	/**
	 * Mutates and returns the given ContentValues. PhotoPath starts empty here and is overwritten
	 * once the row id exists.
	 */
	private static ContentValues buildDefaultValues(Context context, ContentValues values) {		
		values.put("Name", context.getResources().getString(R.string.new_contact));
		values.put("Cellphone", "");
		values.put("OtherPhone", "");
		values.put("Address", "");
		values.put("City", "");
		values.put("State", "");
		values.put("Zip", "");
		values.put("Email", "");
		values.put("Birthday", "");
		values.put("VibrationSetting", 1);
		values.put("SoundSetting", 1);
		values.put("StarColor", "red");
		values.put("SignatureText", "");
		values.put("PhotoPath", "");
		values.put("NewMessage", 0);
		values.put("NewCall", 0);
		values.put("DraftMessage", "");
		values.put("Background", 1);
		values.put("BackgroundSDFilepath", "");
		values.put("Theme", 5);
		values.put("Iphone_Colors", 0);
		values.put("Font", 0);
		values.put("FontSize", 16);
		values.put("SentReports", 1);
		values.put("DeliveryReports", 0);
		values.put("FullWidth", 0);
		values.put("KeyboardStyle", 0);
		values.put("HourFormat", 0);
		values.put("Note", "");
		return values;
	}
}
