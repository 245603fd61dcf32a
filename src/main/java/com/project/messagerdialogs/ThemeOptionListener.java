/*
 * Reads contactId, theme, iColor and activity from the ThemePickerDialog passed in. Only the third
 * option writes to the contacts provider and restarts Messager. The other two hand the current
 * values to a follow-up picker fragment.
 */
package com.project.messagerdialogs;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;

import com.project.database.ContactUris;
import com.project.memoryerrorthree.Messager;

/**
 * Handles the top-level theme menu. Positions 0 and 1 open follow-up pickers; position 2 applies
 * theme 4 directly.
 */
class ThemeOptionListener implements DialogInterface.OnClickListener {
	final ThemePickerDialog dialog;
	
	ThemeOptionListener(ThemePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialogInt, int which) {
		// Dismissed first so the follow-up picker replaces this menu instead of opening above it.
		dialogInt.dismiss();

		switch (which) {
		case 0:
			// The class name is used as the fragment tag.
			LegacyThemePickerDialog.newInstance(dialog.contactId, dialog.theme).show(dialog.activity.getSupportFragmentManager(), LegacyThemePickerDialog.class.getName());

			break;

		case 1:
			// The colour picker receives both the current iColor and the current theme code.
			ColorPickerDialogFragment.newInstance(dialog.contactId, dialog.iColor, dialog.theme).show(dialog.activity.getSupportFragmentManager(), ColorPickerDialogFragment.class.getName());

			break;

		case 2:
			ContentValues values = new ContentValues();
			// This option has no sub-picker. It writes theme 4 and relaunches Messager, the same
			// way ThemeChoiceListener does.
			values.put("Theme", 4);
			// The update matches the contact by its ContactId column, and the count of changed
			// rows is not checked.
			dialog.activity.getContentResolver().update(ContactUris.CONTENT_URI, values, "ContactId='" + dialog.contactId + "'", null);

			// Launch the Messager activity.
			Intent newIntent2 = new Intent(dialog.activity, Messager.class);
			newIntent2.putExtra("contactId", dialog.contactId);
			dialog.activity.startActivity(newIntent2);
			// Zero enter and exit animations make the restart look like an in-place redraw.
			dialog.activity.overridePendingTransition(0, 0);

			// Finish the current activity.
			dialog.activity.finish();

			break;
		// Any other index only leaves the menu dismissed.
		default:
			break;
		}
	}
}
