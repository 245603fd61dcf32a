package com.project.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ListView;

import com.project.app.storage.AppState;
import com.project.app.storage.ContactInserter;
import com.project.app.storage.PreferencesHolder;
import com.project.cache.ContactCache;
import com.project.memoryerrorthree.Messager;
import com.project.memoryerrorthree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
	private Context app;
	private ContentResolver resolver;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		resolver = app.getContentResolver();
		PreferencesHolder.getInstance(app).clear();
		ContactCache.getInstance().release();
		AppState.getInstance().ttdMode = false;
	}

	@Test
	public void insertedContactIsListedWithDefaultsInSortOrder() {
		int first = ContactInserter.insertNewContact(app);
		int second = ContactInserter.insertNewContact(app);
		ContentValues name = new ContentValues();
		name.put("Name", "Zed");
		resolver.update(ContactUris.CONTENT_URI, name, "ContactId='" + first + "'", null);
		PreferencesHolder.getInstance(app).preferences.edit().putString("sortMethod", "Name ASC").commit();

		ContactCache cache = ContactCache.getInstance();
		cache.load(app);

		assertEquals(2, cache.getCount());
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
		resolver.registerContentObserver(ContactUris.CONTENT_URI, true, new ContentObserver(null) {
			@Override
			public void onChange(boolean selfChange) {
				changed[0] = true;
			}
		});
		ContentValues values = new ContentValues();
		values.put("NewMessage", 1);
		assertEquals(1, resolver.update(ContactUris.CONTENT_URI, values, "ContactId=?", new String[] { "" + id }));
		assertTrue(changed[0]);
	}

	@Test
	public void tapDeletesMessageOnceTapToDeleteIsOn() {
		int id = ContactInserter.insertNewContact(app);
		ContentValues message = new ContentValues();
		message.put("ContactId", id);
		message.put("Message", "hello");
		message.put("Time", 1L);
		message.put("Type", "incoming");
		message.put("Cellphone", "");
		resolver.insert(MessageContract.CONTENT_URI, message);
		Messager messager = Robolectric.buildActivity(Messager.class, new Intent(app, Messager.class).putExtra("contactId", id)).setup().get();

		shadowOf(messager).clickMenuItem(R.id.export_delete);
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		((ListView) messager.findViewById(R.id.messagerView)).performItemClick(null, 0, 0);

		Cursor left = resolver.query(MessageContract.CONTENT_URI, null, "ContactId='" + id + "'", null, null);
		assertEquals(0, left.getCount());
		left.close();
	}
}
