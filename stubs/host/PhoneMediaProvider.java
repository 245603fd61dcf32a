// Host stand-in for the phone's own media provider (authority media), which Robolectric lacks. Tests and the
// start command register it with Robolectric.setupContentProvider; the app's manifest never declares it.
// It keeps image and video entries (internal and external volumes) in an in-memory SQLite table, each with
// its file (_data) in the context's cache folder, and answers what the app does with them: insert an entry,
// read its _data path, write its file through openOutputStream, delete it; a gallery pick hands the app the
// Uri of an entry that is read the same way.
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * Each entry is scoped by volume, kind and optional id, which where and args build in the same
 * order, and insert names an entry's file after its new id and display name.
 */
public class PhoneMediaProvider extends ContentProvider {

	private static final int COLLECTION = 1;
	private static final int ITEM = 2;

	private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		// Only image and video media paths match here, while the platform media provider also
		// serves audio, files and downloads Uris.
		MATCHER.addURI(MediaStore.AUTHORITY, "*/images/media", COLLECTION);
		MATCHER.addURI(MediaStore.AUTHORITY, "*/images/media/#", ITEM);
		MATCHER.addURI(MediaStore.AUTHORITY, "*/video/media", COLLECTION);
		MATCHER.addURI(MediaStore.AUTHORITY, "*/video/media/#", ITEM);
	}

	private SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, volume TEXT NOT NULL, kind TEXT NOT NULL, "
						+ "_display_name TEXT, mime_type TEXT, _data TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	/** The rows of the Uri's volume and kind, and of its id when it names one entry. */
	private String where(Uri uri, String selection) {
		int match = MATCHER.match(uri);
		if (match != COLLECTION && match != ITEM) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		String where = "volume=? AND kind=?" + (match == ITEM ? " AND _id=?" : "");
		return selection == null ? where : where + " AND (" + selection + ")";
	}

	private static String[] args(Uri uri, String[] selectionArgs) {
		List<String> segments = uri.getPathSegments();
		int fixed = segments.size() == 4 ? 3 : 2;
		String[] all = new String[fixed + (selectionArgs == null ? 0 : selectionArgs.length)];
		all[0] = segments.get(0);
		all[1] = segments.get(1);
		if (fixed == 3) {
			all[2] = segments.get(3);
		}
		if (selectionArgs != null) {
			System.arraycopy(selectionArgs, 0, all, fixed, selectionArgs.length);
		}
		return all;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return helper.getReadableDatabase().query("files", projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		if (MATCHER.match(uri) != COLLECTION) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues row = new ContentValues(values);
		row.put("volume", uri.getPathSegments().get(0));
		row.put("kind", uri.getPathSegments().get(1));
		long id = db.insertOrThrow("files", null, row);
		String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
		File file = new File(new File(getContext().getCacheDir(), "media"), id + "_" + (name == null ? "media" : name));
		file.getParentFile().mkdirs();
		ContentValues data = new ContentValues();
		data.put(MediaStore.MediaColumns.DATA, file.getPath());
		db.update("files", data, "_id=?", new String[] { String.valueOf(id) });
		return ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// Updates always throw here, whereas the platform media provider updates an entry's
		// columns.
		throw new UnsupportedOperationException("update " + uri);
	}

	/** Deletes the entries and their files. */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		SQLiteDatabase db = helper.getWritableDatabase();
		Cursor files = db.query("files", new String[] { MediaStore.MediaColumns.DATA }, where(uri, selection), args(uri, selectionArgs),
				null, null, null);
		while (files.moveToNext()) {
			new File(files.getString(0)).delete();
		}
		files.close();
		return db.delete("files", where(uri, selection), args(uri, selectionArgs));
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		Cursor entry = query(uri, new String[] { MediaStore.MediaColumns.DATA }, null, null, null);
		try {
			if (MATCHER.match(uri) != ITEM || !entry.moveToFirst()) {
				throw new FileNotFoundException(uri.toString());
			}
			return ParcelFileDescriptor.open(new File(entry.getString(0)), ParcelFileDescriptor.parseMode(mode));
		} finally {
			entry.close();
		}
	}

	@Override
	public String getType(Uri uri) {
		// This stub reports no MIME type, while the platform media provider returns one for its
		// image and video Uris.
		return null;
	}
}
