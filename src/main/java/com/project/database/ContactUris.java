/*
 * Holds the Uri that DatabaseProvider's matcher maps to its Contacts table, index 0.
 */
package com.project.database;

import android.net.Uri;

/**
 * The app's contact list, served by DatabaseProvider from contacts.db.
 */
public class ContactUris {
	public static final Uri CONTENT_URI = Uri.parse("content://" + DatabaseProvider.AUTHORITY + "/contacts");
}
