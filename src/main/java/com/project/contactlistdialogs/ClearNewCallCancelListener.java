/*
 * When the call-log dialog is cancelled, sets the NewCall column to 0 on every row whose ContactId
 * equals the owner's contactId.
 */
package com.project.contactlistdialogs;

import android.content.ContentValues;
import android.content.DialogInterface;

import com.project.database.ContactUris;

	class ClearNewCallCancelListener implements DialogInterface.OnCancelListener {
		
		final CallLogDialog owner;
		
		ClearNewCallCancelListener(CallLogDialog owner) {
			this.owner = owner;
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			ContentValues cv = new ContentValues();
	        cv.put("NewCall", 0);
	        // The id is passed as a bound selection argument; if no row matches, the update
	        // changes nothing.
	        owner.activity.getContentResolver().update(ContactUris.CONTENT_URI, cv, "ContactId=?",
	        		new String[]{String.valueOf(owner.contactId)});
		}
		
	}
