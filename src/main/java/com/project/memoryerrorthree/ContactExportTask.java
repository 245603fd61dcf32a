/*
 * Gathers every row of the contacts provider into one plain text block on a worker thread, then
 * offers it through a send intent. onPreExecute shows the indeterminate progress spinner, and
 * doInBackground builds exportText through buildExportText. The publishProgress call at the end of
 * buildExportText runs sendExport on the UI thread, which hides the spinner and starts the send
 * activity with that text. exportText is the state the two steps share.
 */
package com.project.memoryerrorthree;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;

import com.project.database.ContactUris;

/* Let's get the contacts on a separate thread with AsyncTask. Allows main UI thread to do UI things on time.
*/

class ContactExportTask extends AsyncTask<Void, Void, Void> {

	final MainSettingsFragment settings;
	/**
	 * Starts empty, so a null cursor or an empty table still publishes and sends an empty body.
	 */
	String exportText = "";
	
	ContactExportTask(MainSettingsFragment aSettings) {
		settings = aSettings;
		
	}
	
	protected Void buildExportText(Void... params) {

		final Cursor contactsCursor = settings.activity
				.getContentResolver().query(ContactUris.CONTENT_URI, null, null, null, null);
		if (contactsCursor != null) {
			// Each contact becomes nine lines followed by a dashed separator, and string
			// concatenation turns a null column value into the word null.
			while (contactsCursor.moveToNext()) {
				
				//The order here is the order in which the data will appear when exported.
				String exportName = contactsCursor
						.getString(contactsCursor.getColumnIndex("Name"));
				exportText = exportText + exportName + "\n";

				String exportCellphone = contactsCursor
						.getString(contactsCursor.getColumnIndex("Cellphone"));
				exportText = exportText + exportCellphone + "\n";
				
				String exportOther = contactsCursor
						.getString(contactsCursor.getColumnIndex("OtherPhone"));
				exportText = exportText + exportOther + "\n";

				String exportAddress = contactsCursor
						.getString(contactsCursor.getColumnIndex("Address"));
				exportText = exportText + exportAddress + "\n";

				String exportCity = contactsCursor
						.getString(contactsCursor.getColumnIndex("City"));
				exportText = exportText + exportCity + "\n";

				String exportState = contactsCursor
						.getString(contactsCursor.getColumnIndex("State"));
				exportText = exportText + exportState + "\n";

				String exportZip = contactsCursor
						.getString(contactsCursor.getColumnIndex("Zip"));
				exportText = exportText + exportZip + "\n";
				
				String exportBirthday = contactsCursor.getString(contactsCursor.getColumnIndex("Birthday"));
				exportText = exportText + exportBirthday + "\n";

				String exportNote = contactsCursor
						.getString(contactsCursor.getColumnIndex("Note"));
				exportText = exportText + exportNote + "\n";
				
				exportText = exportText + "---------------" + "\n";
			}
			contactsCursor.close();
		}
    	// Progress is published once, after the loop, so sendExport runs a single time with the
    	// finished text; the Void result carries nothing.
    	publishProgress();
    	return null;
	}
	
	
	protected void sendExport(Void... result) {
		settings.activity.setProgressBarIndeterminateVisibility(false);
		// ACTION_SEND with subject and text extras lets any app that accepts shared text handle
		// the export.
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setType("text/html");
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Contact Export");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, exportText);
		Intent displayIntent = Intent.createChooser(emailIntent, "Email:");
		settings.activity.startActivity(emailIntent);
		
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		return buildExportText(params);
	}
	
	@Override
	public void onPreExecute(){
		settings.activity.setProgressBarIndeterminateVisibility(true);
	}
	
	@Override
	protected void onProgressUpdate(Void... result){
		sendExport(result);
	}

}
