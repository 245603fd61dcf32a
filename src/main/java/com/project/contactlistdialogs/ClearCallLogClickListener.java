/*
 * Confirm handler that wipes the stored call history of owner.contactId and clears that contact's
 * NewCall marker. The owner's activity and id are read at click time and passed as bound
 * arguments.
 */
package com.project.contactlistdialogs;

import android.content.ContentValues;
import android.content.DialogInterface;

import com.project.database.CallHistoryContract;
import com.project.database.ContactUris;

	class ClearCallLogClickListener implements DialogInterface.OnClickListener {
		
		final CallLogDialog owner;
		
		ClearCallLogClickListener(CallLogDialog owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Removes every call history row for this contact, then sets its NewCall flag to 0 so
			// no new-call marker remains for the deleted history.
			owner.activity.getContentResolver().delete(CallHistoryContract.contentUri,
		        		  "ContactId=?", new String[]{String.valueOf(owner.contactId)});
				ContentValues cv = new ContentValues();
		        cv.put("NewCall", 0);
		        // This update runs even when the delete removed no rows. If no contact row has
		        // that id, it changes nothing.
		        owner.activity.getContentResolver().update(ContactUris.CONTENT_URI, cv, "ContactId=?",
		        		new String[]{String.valueOf(owner.contactId)});
		}
		
	}
