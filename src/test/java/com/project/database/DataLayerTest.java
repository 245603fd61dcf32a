/*
 * Checks the contact provider and ContactCache together. A new contact gets its default columns,
 * the cache loads contacts in the stored sort order, and an update notifies content observers.
 */
package com.project.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;

import com.project.app.storage.ContactInserter;
import com.project.app.storage.PreferencesHolder;
import com.project.cache.ContactCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
	private Context app;
	private ContentResolver resolver;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		resolver = app.getContentResolver();
		// Preferences and the cache are static singletons. Clearing both keeps one test's state
		// out of the next.
		PreferencesHolder.getInstance(app).clear();
		ContactCache.getInstance().release();
	}

	@Test
	public void insertedContactIsListedWithDefaultsInSortOrder() {
		int first = ContactInserter.insertNewContact(app);
		int second = ContactInserter.insertNewContact(app);
		ContentValues name = new ContentValues();
		name.put("Name", "Zed");
		// Renaming the first contact to "Zed" puts it after the second, which is still "New
		// Contact", under Name ASC.
		resolver.update(ContactUris.CONTENT_URI, name, "ContactId=?", new String[] { "" + first });
		// commit writes synchronously, so the sort order is stored before load reads it.
		PreferencesHolder.getInstance(app).preferences.edit().putString("sortMethod", "Name ASC").commit();

		ContactCache cache = ContactCache.getInstance();
		cache.load(app);

		assertEquals(2, cache.getCount());
		// Index 0 is the second insert because "New Contact" sorts before "Zed". The lines after
		// check its defaults: photo path "thumbnail" plus id, star "red", empty cellphone, and no
		// new calls.
		assertEquals(second, cache.contactIds.get(0));
		assertEquals("New Contact", cache.names.get(0));
		assertEquals("Zed", cache.names.get(1));
		assertEquals("thumbnail" + second, cache.photoPaths.get(0));
		assertEquals("red", cache.starColors.get(0));
		assertEquals("", cache.cellphones.get(0));
		assertEquals(0, cache.newCalls.get(0));
	}

	@Test
	public void updateNotifiesObserversOfContacts() {
		int id = ContactInserter.insertNewContact(app);
		final boolean[] changed = { false };
		// A null Handler makes onChange run on the notifying thread, so the flag is already set
		// when update returns.
		resolver.registerContentObserver(ContactUris.CONTENT_URI, true, new ContentObserver(null) {
			@Override
			public void onChange(boolean selfChange) {
				changed[0] = true;
			}
		});
		ContentValues values = new ContentValues();
		values.put("NewMessage", 1);
		// update returns the number of rows changed, here the one matched contact.
		assertEquals(1, resolver.update(ContactUris.CONTENT_URI, values, "ContactId=?", new String[] { "" + id }));
		assertTrue(changed[0]);
	}
}
