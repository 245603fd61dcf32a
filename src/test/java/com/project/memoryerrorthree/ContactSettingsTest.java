/*
 * Robolectric tests for the contact settings screen. setUp clears the preferences and the contact
 * cache, then inserts one contact row with Name "Ann" and Cellphone "555". Each test reaches the
 * screen as a user would, through edit(): it taps the contact in Main's list and picks Edit in the
 * popup menu. It then checks the views against the row's columns, which column() reads back by
 * ContactId. Because the row only exists after setUp, edit() and column() depend on setUp having
 * run first.
 */
package com.project.memoryerrorthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.project.app.storage.ContactInserter;
import com.project.app.storage.PreferencesHolder;
import com.project.cache.ContactCache;
import com.project.contactlistdialogs.ContactMenuDialog;
import com.project.contactlistdialogs.EditContactFieldDialog;
import com.project.database.ContactUris;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import host.PhoneHost;

@RunWith(RobolectricTestRunner.class)
public class ContactSettingsTest {
	/**
	 * Application context used for the content resolver, preferences and string lookups.
	 */
	private Context app;
	/**
	 * ContactId returned by insertNewContact; every query and update in this class is limited to
	 * this one row.
	 */
	private int id;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Preferences and the cache outlive a single test, so they are reset to keep one test's
		// toggles from leaking into the next.
		PreferencesHolder.getInstance(app).clear();
		ContactCache.getInstance().release();
		// The new row's id is kept for the ContactId selection used by resolverUpdate and column.
		id = ContactInserter.insertNewContact(app);
		ContentValues values = new ContentValues();
		values.put("Name", "Ann");
		values.put("Cellphone", "555");
		resolverUpdate(values);
	}

	private void resolverUpdate(ContentValues values) {
		// The id is turned into a string because selection arguments are strings; the update
		// touches only this test's row.
		app.getContentResolver().update(ContactUris.CONTENT_URI, values, "ContactId=?", new String[] { "" + id });
	}

	/**
	 * Returns the named column of the first matching row as a string, so numeric columns come back
	 * as text such as "0". The row from setUp must exist, because the cursor is read without
	 * checking the result of moveToFirst.
	 */
	private String column(String name) {
		Cursor cursor = app.getContentResolver().query(ContactUris.CONTENT_URI, new String[] { name }, "ContactId=?", new String[] { "" + id }, null);
		cursor.moveToFirst();
		String value = cursor.getString(0);
		cursor.close();
		return value;
	}

	private static void idle() {
		// Runs the tasks already queued on the main looper without moving the clock, so work
		// posted by a click finishes before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the contact in Main's list and picks Edit (item 4) in its popup. */
	private ContactSettings edit() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// The list is filled by posted work, so the looper is drained before row 0 is tapped.
		idle();
		((ListView) main.findViewById(R.id.tableLayout)).performItemClick(null, 0, 0);
		// Moving the clock forward 300 ms lets delayed work from the tap run, so the menu fragment
		// exists before it is looked up by its class-name tag.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		ContactMenuDialog menu = (ContactMenuDialog) main.getSupportFragmentManager().findFragmentByTag(ContactMenuDialog.class.getName());
		((ListView) menu.getView().findViewById(R.id.contact_menu_list)).performItemClick(null, 4, 4);
		// Main starts the settings screen itself; its intent is reused so the new activity opens
		// the same contact.
		Intent intent = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(ContactSettings.class, intent).setup().get();
	}

	private static String text(ContactSettings settings, int viewId) {
		return ((TextView) settings.findViewById(viewId)).getText().toString();
	}

	@Test
	public void editOpensTheTappedContact() {
		ContactSettings settings = edit();
		assertEquals("Name: Ann", text(settings, R.id.nameText));
		assertTrue(text(settings, R.id.telephoneText).startsWith("Cellphone: 555"));
	}

	@Test
	public void editedFieldIsSavedAndShown() {
		ContactSettings settings = edit();
		// These four arrays are read in parallel by index and must keep the same length and order.
		// For example, i = 1 taps telephoneButton, types "777", expects Cellphone to be "777" and
		// expects the label to contain ": 777".
		int[] buttons = { R.id.nameButton, R.id.telephoneButton, R.id.emailButton, R.id.birthdayButton, R.id.noteButton };
		int[] labels = { R.id.nameText, R.id.telephoneText, R.id.emailText, R.id.birthdayText, R.id.noteText };
		String[] columns = { "Name", "Cellphone", "Email", "Birthday", "Note" };
		String[] values = { "Bo", "777", "ann@example.org", "0101", "memo" };
		for (int i = 0; i < buttons.length; i++) {
			settings.findViewById(buttons[i]).performClick();
			// The edit dialog is shown by posted work, so the looper is drained before the latest
			// dialog is fetched.
			idle();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			((EditText) shadowOf(dialog).getView()).setText(values[i]);
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			idle();
			// The value is checked both in storage and on screen; the label text doubles as the
			// failure message so a mismatch shows what was displayed.
			assertEquals(values[i], column(columns[i]));
			assertTrue(text(settings, labels[i]), text(settings, labels[i]).contains(": " + values[i]));
		}
	}

	@Test
	public void phonesAreRefusedWhileAllCallsGoToVoicemail() {
		// The preference is committed before edit() so the screen sees it from the start; both
		// phone buttons must then refuse with a toast and open no dialog.
		PreferencesHolder.getInstance(app).preferences.edit().putBoolean("allToVoiceMail", true).commit();
		ContactSettings settings = edit();
		for (int button : new int[] { R.id.telephoneButton, R.id.telephoneButton2 }) {
			// Cleared on each pass so the toast from the first button cannot satisfy the check for
			// the second.
			ShadowToast.reset();
			settings.findViewById(button).performClick();
			idle();
			assertEquals(app.getString(R.string.Disable_Send_To_Voicemail_First), ShadowToast.getTextOfLatestToast());
			assertNull(settings.getSupportFragmentManager().findFragmentByTag(EditContactFieldDialog.class.getName()));
		}
	}

	@Test
	public void soundAndVibrationToggleOffAndOnAgain() {
		ContactSettings settings = edit();
		settings.findViewById(R.id.soundCheck).performClick();
		settings.findViewById(R.id.vibrationCheck).performClick();
		idle();
		// Both toggles start on, so one tap each stores "0".
		assertEquals("0", column("SoundSetting"));
		assertEquals("0", column("VibrationSetting"));
		assertEquals(app.getString(R.string.Notification_Sound_Off), text(settings, R.id.soundText));
		// The observer has reloaded the row, so the next tap turns the sound on again.
		settings.findViewById(R.id.soundCheck).performClick();
		assertEquals("1", column("SoundSetting"));
	}

	@Test
	public void starColourAndStarToggle() {
		ContactSettings settings = edit();
		// One tap on the star is expected to store "green". The star toggle is expected to hide
		// star_row and write false to star_enabled; the default of true makes a missing key fail
		// the check.
		settings.findViewById(R.id.star).performClick();
		settings.findViewById(R.id.starEnabledCheck).performClick();
		assertEquals("green", column("StarColor"));
		assertEquals(android.view.View.GONE, settings.findViewById(R.id.star_row).getVisibility());
		assertEquals(false, PreferencesHolder.getInstance(app).preferences.getBoolean("star_enabled", true));
	}

	@Test
	public void saveClosesTheScreen() {
		ContactSettings settings = edit();
		// Picking the save menu item is expected to finish the activity.
		shadowOf(settings).clickMenuItem(R.id.save);
		assertTrue(settings.isFinishing());
	}

	@Test
	public void exportCopiesTheContactToThePhone() {
		PhoneHost.install();
		// AsyncTasks run inline on the calling thread, so the export has finished by the time the
		// looper is idled.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		ContactSettings settings = edit();
		shadowOf(settings).clickMenuItem(R.id.export);
		// The export asks for confirmation first; the positive button starts it.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(app.getString(R.string.Export_Successful), ShadowToast.getTextOfLatestToast());
		Cursor name = app.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, new String[] { ContactsContract.Contacts.DISPLAY_NAME }, null, null, null);
		Cursor phone = app.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER }, null, null, null);
		// Both the contact and its phone must exist; && stops at the first empty cursor, so
		// neither getString runs on an empty result.
		assertTrue(name.moveToFirst() && phone.moveToFirst());
		assertEquals("Ann", name.getString(0));
		assertEquals("555", phone.getString(0));
	}
}
