/*
 * Does the same write as the cancel listener, but on a button click: NewCall becomes 0 for every
 * row with the owner's contactId, whichever button index was pressed.
 */
package com.project.contactlistdialogs;

import android.content.ContentValues;
import android.content.DialogInterface;

import com.project.database.ContactUris;

	class ClearNewCallClickListener implements DialogInterface.OnClickListener {
		
		final CallLogDialog owner;
		
		ClearNewCallClickListener(CallLogDialog owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			ContentValues cv = new ContentValues();
	        cv.put("NewCall", 0);
	        owner.activity.getContentResolver().update(ContactUris.CONTENT_URI, cv, "ContactId=?",
	        		new String[]{String.valueOf(owner.contactId)});
		}
		
	}
