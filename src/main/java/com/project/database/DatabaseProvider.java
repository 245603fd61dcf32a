/*
 * Routes each Uri through a UriMatcher to an index 0, 1 or 2, which picks the table name, the
 * database file, the CREATE statement and the SQLiteOpenHelper from four parallel arrays. Each
 * helper opens its own file at version 1 and creates its single table the first time that file is
 * opened. query, insert, update and delete all start with table(uri), so an unknown Uri throws
 * before any database is opened. Writes notify the exact Uri they were given, and observers
 * registered on that Uri hear it.
 */
package com.project.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Serves ContactUris, MessageContract and CallHistoryContract from contacts.db, sms.db and calls.db
 * (the file names the backup checks for and the restore puts back). Selections, arguments and sort
 * orders are passed through; every write notifies its Uri.
 */
public class DatabaseProvider extends ContentProvider {

	public static final String AUTHORITY = "com.project.memoryerrorthree.database";

	/**
	 * TABLES, FILES and CREATE are parallel: index i must name the same table in all three, and it
	 * must equal the code given to matcher in onCreate.
	 */
	private static final String[] TABLES = { "Contacts", "Messages", "CallHistory" };
	private static final String[] FILES = { "contacts.db", "sms.db", "calls.db" };
	private static final String[] CREATE = {
			"CREATE TABLE Contacts (ContactId INTEGER PRIMARY KEY AUTOINCREMENT, Position INTEGER, "
					+ "PhotoPath TEXT DEFAULT '', Name TEXT, Cellphone TEXT DEFAULT '', OtherPhone TEXT DEFAULT '', "
					+ "Address TEXT DEFAULT '', City TEXT DEFAULT '', State TEXT DEFAULT '', Zip TEXT DEFAULT '', "
					+ "Email TEXT DEFAULT '', Birthday TEXT DEFAULT '', Note TEXT DEFAULT '', "
					+ "VibrationSetting INTEGER DEFAULT 1, SoundSetting INTEGER DEFAULT 1, StarColor TEXT DEFAULT 'red', "
					+ "SignatureText TEXT DEFAULT '', NewMessage INTEGER DEFAULT 0, NewCall INTEGER DEFAULT 0, "
					+ "DraftMessage TEXT DEFAULT '', Background INTEGER DEFAULT 1, BackgroundSDFilepath TEXT DEFAULT '', "
					+ "Theme INTEGER DEFAULT 5, Iphone_Colors INTEGER DEFAULT 0, Font INTEGER DEFAULT 0, "
					+ "FontSize INTEGER DEFAULT 16, SentReports INTEGER DEFAULT 1, DeliveryReports INTEGER DEFAULT 0, "
					+ "FullWidth INTEGER DEFAULT 0, KeyboardStyle INTEGER DEFAULT 0, HourFormat INTEGER DEFAULT 0)",
			"CREATE TABLE Messages (_id INTEGER PRIMARY KEY AUTOINCREMENT, ContactId INTEGER, Message TEXT, "
					+ "Time INTEGER, Type TEXT, Cellphone TEXT, Received INTEGER DEFAULT 0, Sent INTEGER DEFAULT 0, "
					+ "Path TEXT DEFAULT '')",
			"CREATE TABLE CallHistory (ContactId INTEGER, Time INTEGER, Type TEXT)" };

	/**
	 * NO_MATCH makes match return -1 for unregistered Uris, which table() turns into an exception.
	 */
	private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
	/**
	 * One helper per table, so each table lives in its own database file.
	 */
	private final SQLiteOpenHelper[] helpers = new SQLiteOpenHelper[3];

	@Override
	public boolean onCreate() {
		matcher.addURI(AUTHORITY, "contacts", 0);
		matcher.addURI(AUTHORITY, "messages", 1);
		matcher.addURI(AUTHORITY, "calls", 2);
		// Helpers only record their file name here; a file is opened on the first
		// getReadableDatabase or getWritableDatabase call.
		for (int i = 0; i < 3; i++)
			helpers[i] = new Helper(getContext(), i);
		return true;
	}

	private int table(Uri uri) {
		int match = matcher.match(uri);
		if (match < 0)
			throw new IllegalArgumentException("Unknown Uri " + uri);
		return match;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		int t = table(uri);
		Cursor cursor = helpers[t].getReadableDatabase().query(TABLES[t], projection, selection, selectionArgs, null, null, sortOrder);
		// A cursor holder is told when notifyChange later fires for this Uri, as the write methods
		// below do.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		// Runs the query now, as the platform's ContentResolver.query does, so the rows are those of this moment.
		cursor.getCount();
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		int t = table(uri);
		long id = helpers[t].getWritableDatabase().insert(TABLES[t], null, values);
		getContext().getContentResolver().notifyChange(uri, null);
		// SQLiteDatabase.insert returns -1 on failure, and that is reported as a null Uri;
		// otherwise id 7 on /contacts gives /contacts/7.
		return id < 0 ? null : ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int t = table(uri);
		int count = helpers[t].getWritableDatabase().update(TABLES[t], values, selection, selectionArgs);
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int t = table(uri);
		int count = helpers[t].getWritableDatabase().delete(TABLES[t], selection, selectionArgs);
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public String getType(Uri uri) {
		// For example, the messages Uri gives vnd.android.cursor.dir/vnd.<authority>.Messages; an
		// unknown Uri throws from table().
		return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + TABLES[table(uri)];
	}

	private static class Helper extends SQLiteOpenHelper {
		/**
		 * Index into FILES and CREATE, set by the provider's loop in onCreate.
		 */
		private final int table;

		Helper(Context context, int table) {
			// A null factory means default cursors; onUpgrade runs only for a file whose stored
			// version is below 1.
			super(context, FILES[table], null, 1);
			this.table = table;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Runs only when the file is new, so an existing table keeps its rows and columns.
			db.execSQL(CREATE[table]);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
