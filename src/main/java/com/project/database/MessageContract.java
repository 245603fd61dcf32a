package com.project.database;

import android.net.Uri;

/**
 * The messages of every thread, served by DatabaseProvider from sms.db.
 */
public class MessageContract {
	public static final Uri CONTENT_URI = Uri.parse("content://" + DatabaseProvider.AUTHORITY + "/messages");
}
