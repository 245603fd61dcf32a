/*
 * Responds to a LegacyThemePickerDialog item. It dismisses the dialog and writes a theme number
 * into the contact rows matching the owner's contactId. It then starts Messager for that contact
 * without an animation and finishes the current activity, so the new theme is loaded fresh. Items
 * 0 to 3 store their own index, item 4 stores 6, and other indexes do nothing.
 */
package com.project.messagerdialogs;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;

import com.project.database.ContactUris;
import com.project.memoryerrorthree.Messager;

class ThemeChoiceListener implements DialogInterface.OnClickListener {
	/** The dialog. */
	final LegacyThemePickerDialog owner;
	
	ThemeChoiceListener(LegacyThemePickerDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		switch (which) {
		case 0:
			ContentValues values = new ContentValues();
			values.put("Theme", 0);
			// The selection quotes the id as text and updates every row with that ContactId. The
			// row count is not checked, so the relaunch happens even if no row matched.
			owner.activity.getContentResolver().update(ContactUris.CONTENT_URI, values, "ContactId='" + owner.contactId + "'", null);

			// Launch the Messager activity.
			Intent newIntent = new Intent(owner.activity, Messager.class);
			newIntent.putExtra("contactId", owner.contactId);
			// The new Messager is started before finish is called, so the screen is replaced
			// rather than closed.
			owner.activity.startActivity(newIntent);
			owner.activity.overridePendingTransition(0, 0);

			// Finish the current activity.
			owner.activity.finish();

			break;

		case 1:
			ContentValues values2 = new ContentValues();
			values2.put("Theme", 1);
			owner.activity.getContentResolver().update(ContactUris.CONTENT_URI, values2, "ContactId='" + owner.contactId + "'", null);

			// Launch the Messager activity.
			Intent newIntent2 = new Intent(owner.activity, Messager.class);
			newIntent2.putExtra("contactId", owner.contactId);
			owner.activity.startActivity(newIntent2);
			owner.activity.overridePendingTransition(0, 0);

			// Finish the current activity.
			owner.activity.finish();

			break;

		case 2:
			ContentValues values3 = new ContentValues();
			values3.put("Theme", 2);
			owner.activity.getContentResolver().update(ContactUris.CONTENT_URI, values3, "ContactId='" + owner.contactId + "'", null);

			// Launch the Messager activity.
			Intent newIntent3 = new Intent(owner.activity, Messager.class);
			newIntent3.putExtra("contactId", owner.contactId);
			owner.activity.startActivity(newIntent3);
			owner.activity.overridePendingTransition(0, 0);

			// Finish the current activity.
			owner.activity.finish();

			break;

		case 3:
			ContentValues values4 = new ContentValues();
			values4.put("Theme", 3);
			owner.activity.getContentResolver().update(ContactUris.CONTENT_URI, values4, "ContactId='" + owner.contactId + "'", null);

			// Launch the Messager activity.
			Intent newIntent4 = new Intent(owner.activity, Messager.class);
			newIntent4.putExtra("contactId", owner.contactId);
			owner.activity.startActivity(newIntent4);
			owner.activity.overridePendingTransition(0, 0);

			// Finish the current activity.
			owner.activity.finish();

			break;

		// Because of this mapping, the stored values are 0, 1, 2, 3 and 6; no choice here stores 4
		// or 5.
		case 4:
			// The fifth option stores theme 6.
			ContentValues values5 = new ContentValues();
			values5.put("Theme", 6);
			owner.activity.getContentResolver().update(ContactUris.CONTENT_URI, values5, "ContactId='" + owner.contactId + "'", null);

			// Launch the Messager activity.
			Intent newIntent5 = new Intent(owner.activity, Messager.class);
			newIntent5.putExtra("contactId", owner.contactId);
			owner.activity.startActivity(newIntent5);
			owner.activity.overridePendingTransition(0, 0);

			// Finish the current activity.
			owner.activity.finish();

			break;

		// Unlisted indexes are only dismissed and leave the contact's theme untouched.
		default:
			break;
		}
	}
}
