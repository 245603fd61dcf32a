/*
 * Success step posted after BackgroundDownloadTask writes the file: it records the file in the
 * contacts table for the Messager's contact, mirrors it in contactData and reloads the wallpaper.
 */
package com.project.memoryerrorthree;

import android.content.ContentValues;
import com.project.database.ContactUris;

/**
 * Stores the written file as the contact's background and shows it.
 */
class BackgroundSaveTask implements Runnable
{
	final Messager owner;

	/**
	 * One background file per contact, e.g. "background42.jpg".
	 */
	final String fileName;

	BackgroundSaveTask(Messager owner)
	{
		this.owner = owner;
		this.fileName = "background" + owner.contactData.get("contactId") + ".jpg";
	}

	@Override
	@SuppressWarnings("unchecked")
	public void run()
	{
		ContentValues values = new ContentValues();
		values.put("BackgroundSDFilepath", fileName);
		// Matches on ContactId, so only this contact's row changes, and the provider notifies
		// CONTENT_URI observers.
		owner.getContentResolver().update(ContactUris.CONTENT_URI, values, "ContactId=?", new String[] { String.valueOf(owner.contactData.get("contactId")) });

		owner.contactData.put("background", 0);
		owner.contactData.put("backgroundSDPath", fileName);
		owner.loadWallpaper();
	}

}
