package com.project.messagerdialogs;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;

import com.project.database.ContactUris;
import com.project.memoryerrorthree.Messager;

/**
 * Handles a pick from a list for one contact's conversation theme, acting on indexes 0 to 12. For
 * such an index it stores Theme 5 and that index as Iphone_Colors in the contact's row, then
 * relaunches Messager for the same contact without animation and finishes the current activity.
 * The host fragment supplies both the activity and the contact id, read at click time. Any other
 * index only closes the dialog.
 */
class ThemeColorClickListener implements DialogInterface.OnClickListener {
	
	/**
	 * Kept instead of copying activity and contactId, so each click reads the host's current
	 * values.
	 */
	final ColorPickerDialogFragment host;
	
	/**
	 * Package-private, so only code in this package can attach it.
	 */
	ThemeColorClickListener(final ColorPickerDialogFragment host) {
		this.host = host;
	}

	/**
	 * which is the index of the tapped list item, or a negative constant for dialog buttons; only
	 * 0 to 12 change anything.
	 */
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		
		// The dialog is dismissed first for every index, including ones that fall to default.
		dialog.dismiss();
		
		switch (which) {

		// Each case repeats the same steps and differs only in the Iphone_Colors value, which
		// always equals the case index, e.g. index 0 stores 0.
		case 0:
			final ContentValues contactValues = new ContentValues();
			// Theme 5 is written on every pick, so choosing a color also switches the contact to
			// that theme value.
			contactValues.put("Theme", 5);
			// The update matches the row on ContactId, and it runs before the new activity starts,
			// so the values are already written when Messager launches.
			contactValues.put("Iphone_Colors", 0);
			(host.activity).getContentResolver().update(
					ContactUris.CONTENT_URI, contactValues,
					"ContactId='" + host.contactId + "'", null);

			// A fresh Messager with the same contactId extra replaces the current screen;
			// overridePendingTransition(0, 0) removes the switch animation and finish drops the
			// old instance from the back stack.
			final Intent themeChanged1 = new Intent((host.activity), Messager.class);
			themeChanged1.putExtra("contactId", host.contactId);
			(host.activity).startActivity(themeChanged1);
			(host.activity).overridePendingTransition(0, 0);
			(host.activity).finish();

			// Without break the next case would also run, writing a different color and launching
			// a second Messager.
			break;

		// Index 1 sets Iphone_Colors to 1 for this contact only; other contacts' rows are left as
		// they are.
		case 1:
			final ContentValues contactValues1 = new ContentValues();
			contactValues1.put("Theme", 5);
			contactValues1.put("Iphone_Colors", 1);
			(host.activity).getContentResolver().update(
					ContactUris.CONTENT_URI, contactValues1,
					"ContactId='" + host.contactId + "'", null);

			// Each case builds its own Intent without flags, so the new Messager is pushed on top
			// before the old one finishes.
			final Intent themeChanged2 = new Intent((host.activity), Messager.class);
			themeChanged2.putExtra("contactId", host.contactId);
			(host.activity).startActivity(themeChanged2);
			(host.activity).overridePendingTransition(0, 0);
			(host.activity).finish();

			break;

		case 2:
			final ContentValues contactValues2 = new ContentValues();
			contactValues2.put("Theme", 5);
			contactValues2.put("Iphone_Colors", 2);
			(host.activity).getContentResolver().update(
					ContactUris.CONTENT_URI, contactValues2,
					"ContactId='" + host.contactId + "'", null);

			final Intent themeChanged3 = new Intent((host.activity), Messager.class);
			themeChanged3.putExtra("contactId", host.contactId);
			(host.activity).startActivity(themeChanged3);
			(host.activity).overridePendingTransition(0, 0);
			(host.activity).finish();

			break;

		case 3:
			final ContentValues contactValues3 = new ContentValues();
			contactValues3.put("Theme", 5);
			contactValues3.put("Iphone_Colors", 3);
			(host.activity).getContentResolver().update(
					ContactUris.CONTENT_URI, contactValues3,
					"ContactId='" + host.contactId + "'", null);

			final Intent themeChanged4 = new Intent((host.activity), Messager.class);
			themeChanged4.putExtra("contactId", host.contactId);
			(host.activity).startActivity(themeChanged4);
			(host.activity).overridePendingTransition(0, 0);
			(host.activity).finish();

			break;

		case 4:
			final ContentValues contactValues4 = new ContentValues();
			contactValues4.put("Theme", 5);
			contactValues4.put("Iphone_Colors", 4);
			(host.activity).getContentResolver().update(
					ContactUris.CONTENT_URI, contactValues4,
					"ContactId='" + host.contactId + "'", null);

			final Intent themeChanged5 = new Intent((host.activity), Messager.class);
			themeChanged5.putExtra("contactId", host.contactId);
			(host.activity).startActivity(themeChanged5);
			(host.activity).overridePendingTransition(0, 0);
			(host.activity).finish();

			break;

		// Index 5 writes 5 into both columns; Theme is the same constant as in every other case,
		// only Iphone_Colors follows the index.
		case 5:
			final ContentValues contactValues5 = new ContentValues();
			contactValues5.put("Theme", 5);
			contactValues5.put("Iphone_Colors", 5);
			(host.activity).getContentResolver().update(
					ContactUris.CONTENT_URI, contactValues5,
					"ContactId='" + host.contactId + "'", null);

			final Intent themeChanged6 = new Intent((host.activity), Messager.class);
			themeChanged6.putExtra("contactId", host.contactId);
			(host.activity).startActivity(themeChanged6);
			(host.activity).overridePendingTransition(0, 0);
			(host.activity).finish();

			break;

		case 6:
			final ContentValues contactValues6 = new ContentValues();
			contactValues6.put("Theme", 5);
			contactValues6.put("Iphone_Colors", 6);
			(host.activity).getContentResolver().update(
					ContactUris.CONTENT_URI, contactValues6,
					"ContactId='" + host.contactId + "'", null);

			final Intent themeChanged7 = new Intent((host.activity), Messager.class);
			themeChanged7.putExtra("contactId", host.contactId);
			(host.activity).startActivity(themeChanged7);
			(host.activity).overridePendingTransition(0, 0);
			(host.activity).finish();

			break;

		case 7:
			final ContentValues contactValues7 = new ContentValues();
			contactValues7.put("Theme", 5);
			contactValues7.put("Iphone_Colors", 7);
			(host.activity).getContentResolver().update(
					ContactUris.CONTENT_URI, contactValues7,
					"ContactId='" + host.contactId + "'", null);

			final Intent themeChanged8 = new Intent((host.activity), Messager.class);
			themeChanged8.putExtra("contactId", host.contactId);
			(host.activity).startActivity(themeChanged8);
			(host.activity).overridePendingTransition(0, 0);
			(host.activity).finish();

			break;

		case 8:
			final ContentValues contactValues8 = new ContentValues();
			contactValues8.put("Theme", 5);
			contactValues8.put("Iphone_Colors", 8);
			(host.activity).getContentResolver().update(
					ContactUris.CONTENT_URI, contactValues8,
					"ContactId='" + host.contactId + "'", null);

			final Intent themeChanged9 = new Intent((host.activity), Messager.class);
			themeChanged9.putExtra("contactId", host.contactId);
			(host.activity).startActivity(themeChanged9);
			(host.activity).overridePendingTransition(0, 0);
			(host.activity).finish();

			break;

		case 9:
			final ContentValues contactValues9 = new ContentValues();
			contactValues9.put("Theme", 5);
			contactValues9.put("Iphone_Colors", 9);
			(host.activity).getContentResolver().update(
					ContactUris.CONTENT_URI, contactValues9,
					"ContactId='" + host.contactId + "'", null);

			final Intent themeChanged10 = new Intent((host.activity), Messager.class);
			themeChanged10.putExtra("contactId", host.contactId);
			(host.activity).startActivity(themeChanged10);
			(host.activity).overridePendingTransition(0, 0);
			(host.activity).finish();

			break;

		// Indexes 10 to 12 follow the same pattern; a list with more than 13 items would need more
		// cases, since index 13 reaches default.
		case 10:
			final ContentValues contactValues10 = new ContentValues();
			contactValues10.put("Theme", 5);
			contactValues10.put("Iphone_Colors", 10);
			(host.activity).getContentResolver().update(
					ContactUris.CONTENT_URI, contactValues10,
					"ContactId='" + host.contactId + "'", null);

			final Intent themeChanged11 = new Intent((host.activity), Messager.class);
			themeChanged11.putExtra("contactId", host.contactId);
			(host.activity).startActivity(themeChanged11);
			(host.activity).overridePendingTransition(0, 0);
			(host.activity).finish();

			break;

		case 11:
			final ContentValues contactValues11 = new ContentValues();
			contactValues11.put("Theme", 5);
			contactValues11.put("Iphone_Colors", 11);
			(host.activity).getContentResolver().update(
					ContactUris.CONTENT_URI, contactValues11,
					"ContactId='" + host.contactId + "'", null);

			final Intent themeChanged12 = new Intent((host.activity), Messager.class);
			themeChanged12.putExtra("contactId", host.contactId);
			(host.activity).startActivity(themeChanged12);
			(host.activity).overridePendingTransition(0, 0);
			(host.activity).finish();

			break;
			
		// Index 12 is the highest handled index; its row gets Iphone_Colors 12.
		case 12:
			final ContentValues contactValues12 = new ContentValues();
			contactValues12.put("Theme", 5);
			contactValues12.put("Iphone_Colors", 12);
			(host.activity).getContentResolver().update(
					ContactUris.CONTENT_URI, contactValues12,
					"ContactId='" + host.contactId + "'", null);

			final Intent themeChanged13 = new Intent((host.activity), Messager.class);
			themeChanged13.putExtra("contactId", host.contactId);
			(host.activity).startActivity(themeChanged13);
			(host.activity).overridePendingTransition(0, 0);
			(host.activity).finish();

			// After this break the method returns; the activity has already been asked to finish.
			break;

		// Indexes outside 0 to 12, such as a negative button constant, leave the contact row and
		// the activity unchanged, so the only effect is the dismiss above.
		default:
			break;
		}
	}
}
