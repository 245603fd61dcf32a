package com.project.contactlistdialogs;

import android.database.Cursor;
import android.os.AsyncTask;

import com.project.database.CallHistoryContract;

import java.util.ArrayList;

	/**
	 * Loads this contact's call history off the main thread, newest first, and hands the finished
	 * list to the adapter.
	 */
	class ContactHistoryLoader extends AsyncTask<Void, Void, Void> {

		final CallLogDialog owner;
		
		ArrayList entries = new ArrayList();
		
		ContactHistoryLoader(CallLogDialog owner) {
			this.owner = owner;
		}
		
		protected Void doInBackground(Void... nothing) {
			Cursor getRecord = owner.activity.getContentResolver().query(CallHistoryContract.contentUri,
					null, "ContactId=?", new String[]{String.valueOf(owner.contactId)}, "Time DESC");
			while (getRecord.moveToNext()) {
				entries.add(new Entry(owner, getRecord.getLong(getRecord.getColumnIndex("Time")),
						getRecord.getString(getRecord.getColumnIndex("Type"))));
			}
			getRecord.close();
			
			return null;
		}
		
		@Override
		public void onPostExecute(Void nothing) {
			// Runs on the main thread, so the adapter may be touched here. Notifying after
			// setItems makes the new list get drawn.
			owner.adapter.setItems(entries);
			owner.adapter.notifyDataSetChanged();
		}
		
	}
