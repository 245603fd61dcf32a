// Host stand-in for the phone's own contacts provider (authority com.android.contacts), which Robolectric lacks.
// Tests and the start command register it with Robolectric.setupContentProvider; the app's manifest never
// declares it. It keeps raw contacts and their data rows (mimetype, data1..data15) in an in-memory SQLite
// database, one contact per raw contact, and answers just what the app asks: the send-to-voicemail contact
// (applyBatch inserts, update of contacts, delete of raw_contacts), the import of a picked contact (its name,
// phones, emails, postal addresses and photo) and the delete of a contact by name.
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;

public class PhoneContactsProvider extends ContentProvider {

	private static final int RAW_CONTACTS = 1;
	private static final int DATA = 2;
	private static final int CONTACTS = 3;
	private static final int CONTACT = 4;
	private static final int CONTACT_PHOTO = 5;
	private static final int PHONES = 6;
	private static final int EMAILS = 7;
	private static final int POSTALS = 8;

	private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		MATCHER.addURI(ContactsContract.AUTHORITY, "raw_contacts", RAW_CONTACTS);
		MATCHER.addURI(ContactsContract.AUTHORITY, "data", DATA);
		MATCHER.addURI(ContactsContract.AUTHORITY, "contacts", CONTACTS);
		MATCHER.addURI(ContactsContract.AUTHORITY, "contacts/#", CONTACT);
		MATCHER.addURI(ContactsContract.AUTHORITY, "contacts/#/photo", CONTACT_PHOTO);
		MATCHER.addURI(ContactsContract.AUTHORITY, "data/phones", PHONES);
		MATCHER.addURI(ContactsContract.AUTHORITY, "data/emails", EMAILS);
		MATCHER.addURI(ContactsContract.AUTHORITY, "data/postals", POSTALS);
	}

	private SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT, account_type TEXT, "
						+ "display_name TEXT, send_to_voicemail INTEGER NOT NULL DEFAULT 0)");
				StringBuilder data = new StringBuilder("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
						+ "raw_contact_id INTEGER NOT NULL, mimetype TEXT NOT NULL");
				for (int i = 1; i <= 15; i++) {
					data.append(i == 15 ? ", data15 BLOB" : ", data" + i + " TEXT");
				}
				db.execSQL(data.append(")").toString());
				// A contact is its one raw contact, so the data rows carry contact_id = raw_contact_id.
				db.execSQL("CREATE VIEW view_data AS SELECT data.*, raw_contact_id AS contact_id FROM data");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQLiteDatabase db = helper.getReadableDatabase();
		switch (MATCHER.match(uri)) {
		case CONTACTS:
			return db.query("raw_contacts", projection, selection, selectionArgs, null, null, sortOrder);
		case CONTACT:
			return db.query("raw_contacts", projection, and("_id=?", selection),
					args(selectionArgs, uri.getPathSegments().get(1)), null, null, sortOrder);
		case CONTACT_PHOTO:
			return db.query("view_data", projection, and("contact_id=? AND mimetype=?", selection),
					args(selectionArgs, uri.getPathSegments().get(1), CommonDataKinds.Photo.CONTENT_ITEM_TYPE), null, null, sortOrder);
		case PHONES:
			return queryKind(db, CommonDataKinds.Phone.CONTENT_ITEM_TYPE, projection, selection, selectionArgs, sortOrder);
		case EMAILS:
			return queryKind(db, CommonDataKinds.Email.CONTENT_ITEM_TYPE, projection, selection, selectionArgs, sortOrder);
		case POSTALS:
			return queryKind(db, CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE, projection, selection, selectionArgs, sortOrder);
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	private Cursor queryKind(SQLiteDatabase db, String mimetype, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return db.query("view_data", projection, and("mimetype=?", selection), args(selectionArgs, mimetype), null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		SQLiteDatabase db = helper.getWritableDatabase();
		switch (MATCHER.match(uri)) {
		case RAW_CONTACTS:
			return ContentUris.withAppendedId(uri, db.insertOrThrow("raw_contacts", null, values));
		case DATA:
			long id = db.insertOrThrow("data", null, values);
			// The contact's display name is the one of its structured name row.
			if (CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(values.getAsString(ContactsContract.Data.MIMETYPE))) {
				ContentValues name = new ContentValues();
				// Only the row's own display_name value is copied, so a name row given only as
				// name parts leaves display_name null, whereas the phone's provider builds the
				// display name from those parts.
				name.put("display_name", values.getAsString(CommonDataKinds.StructuredName.DISPLAY_NAME));
				db.update("raw_contacts", name, "_id=?", new String[] { values.getAsString(ContactsContract.Data.RAW_CONTACT_ID) });
			}
			return ContentUris.withAppendedId(uri, id);
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		switch (MATCHER.match(uri)) {
		case CONTACTS:
			return helper.getWritableDatabase().update("raw_contacts", values, selection, selectionArgs);
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		switch (MATCHER.match(uri)) {
		case RAW_CONTACTS:
			SQLiteDatabase db = helper.getWritableDatabase();
			db.delete("data", "raw_contact_id IN (SELECT _id FROM raw_contacts" + (selection == null ? ")" : " WHERE " + selection + ")"),
					selectionArgs);
			// Rows are removed at once, together with their data rows; for a caller that is not a
			// sync adapter, the phone's provider only marks the raw contact as deleted and hides
			// it.
			return db.delete("raw_contacts", selection, selectionArgs);
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	@Override
	public String getType(Uri uri) {
		// Gives null for every URI, where the phone's provider returns the MIME type of contacts,
		// raw contacts and data URIs.
		return null;
	}

	private static String and(String fixed, String selection) {
		return selection == null ? fixed : fixed + " AND (" + selection + ")";
	}

	private static String[] args(String[] rest, String... fixed) {
		String[] all = new String[fixed.length + (rest == null ? 0 : rest.length)];
		System.arraycopy(fixed, 0, all, 0, fixed.length);
		if (rest != null) {
			System.arraycopy(rest, 0, all, fixed.length, rest.length);
		}
		return all;
	}
}
