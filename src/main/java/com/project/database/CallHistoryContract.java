/*
 * Holds the Uri that DatabaseProvider's matcher maps to its CallHistory table, index 2.
 */
package com.project.database;

import android.net.Uri;

/**
 * The per-contact call history, served by DatabaseProvider from calls.db.
 */
public class CallHistoryContract {
	public static final Uri contentUri = Uri.parse("content://" + DatabaseProvider.AUTHORITY + "/calls");
}
