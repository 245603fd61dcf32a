/*
 * Exercises Main's contact list, its contact popup and ContactSettings under Robolectric. Each
 * test seeds providers through the helpers, starts Main, and acts through menus, dialogs, clicks
 * and raw touch events. It then asserts on provider rows, preference values, files in the files
 * directory, started intents and toasts. The helpers idle the main looper after each action, so
 * dialogs, fragments and posted work are in place before the next step.
 */
package com.project.memoryerrorthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.project.app.storage.AppState;
import com.project.app.storage.ContactInserter;
import com.project.app.storage.PreferencesHolder;
import com.project.cache.ContactCache;
import com.project.contactlistdialogs.AddressDialogFragment;
import com.project.contactlistdialogs.ContactMenuDialog;
import com.project.contactlistdialogs.InternationalDialog;
import com.project.database.CallHistoryContract;
import com.project.database.ContactUris;
import com.project.database.MessageContract;
import com.project.dragndrop.DragNDropListView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import host.PhoneContactsProvider;
import host.PhoneMediaProvider;

/**
 * The contact list page of Main and its contact popup.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactListTest {
	private Context app;
	private ContentResolver resolver;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		resolver = app.getContentResolver();
		// PreferencesHolder, ContactCache and AppState are singletons. Resetting them here keeps
		// one test's state out of the next.
		PreferencesHolder.getInstance(app).clear();
		ContactCache.getInstance().release();
		AppState.getInstance().refreshNeeded = false;
		// AsyncTasks run inline on the calling thread, so their work is done when execute returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// These flags mark the first-run instructions and the popu310 notes as seen, so no
		// start-up dialog covers the list. Only the start-up test turns them back.
		prefs().edit().putBoolean("first_run", false).putBoolean("popu310", true).commit();
	}

	private SharedPreferences prefs() {
		return PreferencesHolder.getInstance(app).preferences;
	}

	/**
	 * Inserts a contact with the defaults, then sets its name and at most one other column. The
	 * value is stored as its toString, so NewMessage 1 becomes "1". Returns the new ContactId.
	 */
	private int contact(String name, String column, Object value) {
		int id = ContactInserter.insertNewContact(app);
		ContentValues values = new ContentValues();
		values.put("Name", name);
		if (column != null)
			values.put(column, value.toString());
		resolver.update(ContactUris.CONTENT_URI, values, "ContactId=?", new String[] { "" + id });
		return id;
	}

	private String column(int id, String column) {
		Cursor c = resolver.query(ContactUris.CONTENT_URI, null, "ContactId=?", new String[] { "" + id }, null);
		// Returns null when no row matches, which is how the deletion checks detect a removed
		// contact.
		String value = c.moveToFirst() ? c.getString(c.getColumnIndex(column)) : null;
		c.close();
		return value;
	}

	private int rows(Uri uri) {
		Cursor c = resolver.query(uri, null, null, null, null);
		int count = c.getCount();
		c.close();
		return count;
	}

	private File picture(String name) throws Exception {
		// Writes an 80x80 PNG into the files directory. Named "thumbnail" plus an id, it becomes
		// that contact's photo, because new contacts default to that path.
		File file = new File(app.getFilesDir(), name);
		Bitmap bitmap = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	/** A picture in the phone's gallery (the host's media provider). */
	private Uri galleryPicture() throws Exception {
		// Registers the host media class under the MediaStore authority, inserts an image row and
		// writes a PNG through it. A returned URI can then be opened like a gallery image.
		Robolectric.setupContentProvider(PhoneMediaProvider.class, MediaStore.AUTHORITY);
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DISPLAY_NAME, "p.png");
		Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		OutputStream out = resolver.openOutputStream(uri);
		Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return uri;
	}

	private static void idle() {
		// Advances the main looper's clock by one second, which also runs work posted with a delay
		// up to then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private Main start() {
		// setup drives the activity through create, start, resume and visible, so list rows are
		// laid out before the first check.
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		idle();
		return main;
	}

	private static DragNDropListView list(Main main) {
		return (DragNDropListView) main.findViewById(R.id.tableLayout);
	}

	private static TextView name(Main main, int row) {
		// getChildAt counts laid-out children, so row is an index among the visible rows, not an
		// adapter position.
		return (TextView) list(main).getChildAt(row).findViewById(R.id.contactname);
	}

	private static AlertDialog menu(Main main, int id) {
		// Clicks the options item and returns the newest dialog, which that item is expected to
		// have opened.
		shadowOf(main).clickMenuItem(id);
		idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void choose(AlertDialog dialog, int item) {
		shadowOf(dialog).clickOnItem(item);
		idle();
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	/** Taps the row and picks an item of the contact popup. */
	private static void popup(Main main, int row, int item) {
		// performItemClick acts as a tap without touch events. The popup fragment is then found by
		// its class-name tag.
		list(main).performItemClick(list(main).getChildAt(row), row, 0);
		idle();
		ContactMenuDialog popup = (ContactMenuDialog) main.getSupportFragmentManager().findFragmentByTag(ContactMenuDialog.class.getName());
		((ListView) popup.getView().findViewById(R.id.contact_menu_list)).performItemClick(null, item, 0);
		idle();
	}

	private static String started(Main main) {
		// Pops the next started-activity intent, so each call consumes one.
		return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
	}

	private static String latestTitle() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
	}

	/**
	 * Ann, inserted first, is row 0. The stored settings give a 26 px size, a non-default typeface
	 * and magenta text. Bob's NewMessage flag switches his name to the cyan new-message colour
	 * instead.
	 */
	@Test
	public void listShowsNamePhotoStarColoursAndFontAsSet() throws Exception {
		int ann = contact("Ann Lee", "StarColor", "gold");
		contact("Bob", "NewMessage", 1);
		picture("thumbnail" + ann);
		prefs().edit().putInt("contactListFontSize", 26).putInt("contactListFont", 3).putInt("custom_contact_list_font_color", Color.MAGENTA)
				.putInt("custom_contact_list_new_message_color", Color.CYAN).commit();
		Main main = start();

		TextView first = name(main, 0);
		assertEquals("Ann Lee", first.getText().toString());
		assertEquals(26f, first.getTextSize(), 0.01);
		assertTrue(first.getTypeface() != Typeface.DEFAULT);
		assertEquals(Color.MAGENTA, first.getCurrentTextColor());
		// StarColor gold selects the gold star drawable, placed to the left of the name.
		assertEquals(R.drawable.btn_star_big_on_gold, shadowOf(first.getCompoundDrawables()[0]).getCreatedFromResId());
		assertEquals(Color.CYAN, name(main, 1).getCurrentTextColor());
		Bitmap photo = ((BitmapDrawable) ((ImageView) list(main).getChildAt(0).findViewById(R.id.contactphoto)).getDrawable()).getBitmap();
		// The shadow bitmap's description names its source file, which shows the photo came from
		// "thumbnail" plus Ann's id.
		assertTrue(shadowOf(photo).getDescription().contains("thumbnail" + ann));
	}

	@Test
	public void tapOpensThePopupAndLongPressTheConversationSwappedBySetting() {
		int ann = contact("Ann", "Cellphone", "555");
		Main main = start();
		DragNDropListView list = list(main);
		list.performItemClick(list.getChildAt(0), 0, 0);
		idle();
		ContactMenuDialog popup = (ContactMenuDialog) main.getSupportFragmentManager().findFragmentByTag(ContactMenuDialog.class.getName());
		assertTrue(popup.isVisible());
		// Black item text reads at a contrast of at least 4.5:1 on the list's background.
		int background = ((ColorDrawable) popup.getView().findViewById(R.id.contact_menu_list).getBackground()).getColor();
		// The contrast ratio is (L1+0.05)/(L2+0.05). With black text L2 is 0, so 4.5:1 needs a
		// background luminance of at least 0.175. White, at 1.0, gives 21.
		assertTrue((Color.luminance(background) + 0.05) / 0.05 >= 4.5);
		// Dismissed so its absence can be checked after the long press.
		popup.dismiss();
		idle();

		// A real long press, right of the drag handle: it opens the conversation and not the popup too.
		int x = list.getWidth() * 3 / 4;
		// Five pixels below the first row's top keeps the touch inside row 0.
		int y = list.getChildAt(0).getTop() + 5;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Waiting past the long-press timeout lets the long-press fire while the pointer is still
		// down.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
		list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		// The up event and the idle after it must not also count as a tap, which would open the
		// popup.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		Intent conversation = shadowOf(main).getNextStartedActivity();
		assertEquals(Messager.class.getName(), conversation.getComponent().getClassName());
		assertEquals(ann, conversation.getIntExtra("contactId", 0));
		assertNull(main.getSupportFragmentManager().findFragmentByTag(ContactMenuDialog.class.getName()));

		// Item 1 of the swap setting exchanges the two actions, so a plain tap now opens the
		// conversation.
		choose(menu(main, R.id.swap_press_longpress), 1);
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertEquals(Messager.class.getName(), started(main));
	}

	@Test
	public void dragReordersTheList() {
		int ann = contact("Ann", null, null);
		int bob = contact("Bob", null, null);
		int cid = contact("Cid", null, null);
		Main main = start();
		DragNDropListView list = list(main);
		int from = list.getChildAt(0).getTop() + 5;
		int to = list.getChildAt(2).getTop() + 5;
		long t = SystemClock.uptimeMillis();
		// x = 5 presses the left edge of the row. The pointer moves from row 0 down to row 2,
		// dropping Ann at the end.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, from, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 5, to, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 5, to, 0));
		idle();

		// Positions are renumbered from 0 without gaps: Bob 0, Cid 1, Ann 2.
		assertEquals("2", column(ann, "Position"));
		assertEquals("0", column(bob, "Position"));
		assertEquals("1", column(cid, "Position"));
		assertEquals("Bob", name(main, 0).getText().toString());
		// The dragged row, hidden during the drag, is visible again after the drop.
		assertEquals(View.VISIBLE, list.getChildAt(2).getVisibility());
	}

	/**
	 * Adds a data row of the given MIME type to a raw contact in the phone's contacts provider.
	 * Byte arrays go in as blobs, as the photo in data15 does; everything else goes in as a
	 * string.
	 */
	private void phoneData(long contact, String mimetype, String column, Object value) {
		ContentValues values = new ContentValues();
		values.put(ContactsContract.Data.RAW_CONTACT_ID, contact);
		values.put(ContactsContract.Data.MIMETYPE, mimetype);
		if (value instanceof byte[])
			values.put(column, (byte[]) value);
		else
			values.put(column, (String) value);
		resolver.insert(ContactsContract.Data.CONTENT_URI, values);
	}

	@Test
	public void importFillsANewContactFromThePhoneKeepsItInViewAndOffersToDeleteIt() throws Exception {
		// Registers the host contacts class under the contacts authority so the picked URI can be
		// read.
		Robolectric.setupContentProvider(PhoneContactsProvider.class, ContactsContract.AUTHORITY);
		ContentValues account = new ContentValues();
		account.putNull(ContactsContract.RawContacts.ACCOUNT_NAME);
		// A raw contact with no account. Its id is then used in the picked contact URI.
		long phone = ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, account));
		phoneData(phone, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "data1", "Cleo Park");
		phoneData(phone, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "data1", "5551");
		// Of the two numbers, the first becomes Cellphone and the second OtherPhone.
		phoneData(phone, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "data1", "5552");
		phoneData(phone, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, "data1", "cleo@example.org");
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		phoneData(phone, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE, "data15", png.toByteArray());
		// Eight contacts take ids 1 to 8 in the fresh database. The import therefore becomes
		// contact 9, below the first screen of rows.
		for (int i = 0; i < 8; i++)
			contact("Friend " + i, null, null);
		Main main = start();

		menu(main, R.id.import_contact);
		// Import starts a pick activity for a result. The result is fed back as if that phone
		// contact had been chosen.
		ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, phone)));
		idle();

		assertEquals("Cleo Park", column(9, "Name"));
		assertEquals("5551", column(9, "Cellphone"));
		assertEquals("5552", column(9, "OtherPhone"));
		assertEquals("cleo@example.org", column(9, "Email"));
		assertTrue(new File(app.getFilesDir(), "thumbnail9").length() > 0);
		// A last visible position of 8 means the list scrolled to show the new ninth row.
		assertEquals(8, list(main).getLastVisiblePosition());
		// After the import a dialog offers to delete the phone's copy. Accepting removes it from
		// the phone's provider and toasts.
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, rows(ContactsContract.Contacts.CONTENT_URI));
		assertEquals(app.getString(R.string.Contact_Erased_Successfully), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void contactPhotoComesFromTheGalleryAndIsDeleted() throws Exception {
		Uri picked = galleryPicture();
		int ann = contact("Ann", null, null);
		Main main = start();
		View photo = list(main).getChildAt(0).findViewById(R.id.contactphoto);

		photo.performClick();
		// Positive in the photo dialog picks from the gallery. The neutral button is used later to
		// delete the photo.
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
		shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
		idle();
		File thumbnail = new File(app.getFilesDir(), "thumbnail" + ann);
		// The picked image is saved as "thumbnail" plus the id in the files directory.
		assertTrue(thumbnail.length() > 0);

		photo.performClick();
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
		// Neutral deletes the thumbnail file itself.
		assertFalse(thumbnail.exists());
	}

	@Test
	public void popupCallsTextsMarksUnreadAndEdits() {
		int ann = contact("Ann", "Cellphone", "555");
		Main main = start();

		// Item 0 calls. A chooser of the numbers opens, and its item 0, the cellphone, starts
		// ACTION_CALL to tel:555.
		popup(main, 0, 0);
		choose(ShadowAlertDialog.getLatestAlertDialog(), 0);
		Intent call = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:555", call.getDataString());
		// Item 2 opens the conversation, item 3 marks it unread by setting NewMessage to 1, and
		// item 4 opens the contact's settings.
		popup(main, 0, 2);
		assertEquals(Messager.class.getName(), started(main));
		popup(main, 0, 3);
		assertEquals("1", column(ann, "NewMessage"));
		popup(main, 0, 4);
		assertEquals(ContactSettings.class.getName(), started(main));
	}

	@Test
	public void popupCallLogListsAndClearsTheCalls() {
		// NewCall starts at 1, and one incoming call is stored for Ann below.
		int ann = contact("Ann", "NewCall", 1);
		ContentValues values = new ContentValues();
		values.put("OtherPhone", "555");
		// A null selection updates every contact, which here is only Ann.
		resolver.update(ContactUris.CONTENT_URI, values, null, null);
		ContentValues call = new ContentValues();
		call.put("ContactId", ann);
		call.put("Time", 1000L);
		call.put("Type", "incoming");
		resolver.insert(CallHistoryContract.contentUri, call);
		Main main = start();

		popup(main, 0, 1);
		AlertDialog log = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(1, log.getListView().getAdapter().getCount());
		// Neutral clears the call history and resets NewCall to 0.
		press(log, AlertDialog.BUTTON_NEUTRAL);
		assertEquals(0, rows(CallHistoryContract.contentUri));
		assertEquals("0", column(ann, "NewCall"));

		// values still carries OtherPhone. Adding NewCall 1 marks a new call again.
		values.put("NewCall", 1);
		resolver.update(ContactUris.CONTENT_URI, values, null, null);
		popup(main, 0, 1);
		// Cancelling the log also resets NewCall, not only the clear button.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		idle();
		assertEquals("0", column(ann, "NewCall"));
	}

	@Test
	public void popupDeleteRemovesTheContactItsPhotoAndThePositionGap() throws Exception {
		int ann = contact("Ann", null, null);
		int bob = contact("Bob", null, null);
		File photo = picture("thumbnail" + ann);
		Main main = start();

		// Item 5 deletes after a confirmation. The row, its photo file and its place in the order
		// all go, and Bob moves up to position 0.
		popup(main, 0, 5);
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(null, column(ann, "Name"));
		assertFalse(photo.exists());
		assertEquals("0", column(bob, "Position"));
		assertEquals(app.getString(R.string.contact_deleted), ShadowToast.getTextOfLatestToast());
		assertEquals("Bob", name(main, 0).getText().toString());

		// A contact with no photo path stored.
		int cid = contact("Cid", null, null);
		ContentValues none = new ContentValues();
		// Bob's PhotoPath is null, yet the delete still removes the row, moves Cid to 0 and shows
		// the toast.
		none.putNull("PhotoPath");
		resolver.update(ContactUris.CONTENT_URI, none, "ContactId=?", new String[] { "" + bob });
		// Clears earlier toasts, so the check below sees only the second delete's toast.
		ShadowToast.reset();
		popup(main, 0, 5);
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(null, column(bob, "Name"));
		assertEquals("0", column(cid, "Position"));
		assertEquals(app.getString(R.string.contact_deleted), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void listOptionsAreSavedAndShown() {
		contact("Bob", null, null);
		contact("Ann", null, null);
		prefs().edit().putInt("custom_contact_list_font_color", Color.MAGENTA).commit();
		Main main = start();

		// Each choice is saved on selection: font item 3, size item 5 (26 px), sort item 3 (Name
		// ASC), style item 4 (Condensed) and colour item 2.
		choose(menu(main, R.id.font), 3);
		choose(menu(main, R.id.font_size), 5);
		choose(menu(main, R.id.sort_method), 3);
		choose(menu(main, R.id.contact_list_style), 4);
		choose(menu(main, R.id.font_color), 2);

		assertEquals(3, prefs().getInt("contactListFont", 0));
		assertEquals("Name ASC", prefs().getString("sortMethod", ""));
		assertEquals("Condensed", prefs().getString("ContactList", ""));
		// Colour item 2 replaces the magenta set earlier with -100, which the list shows as black
		// text.
		assertEquals(-100, prefs().getInt("custom_contact_list_font_color", 0));
		TextView first = name(main, 0);
		// Name ASC puts Ann, inserted second, first.
		assertEquals("Ann", first.getText().toString());
		assertEquals(26f, first.getTextSize(), 0.01);
		assertEquals(Color.BLACK, first.getCurrentTextColor());
		// The Condensed style hides the contact photo.
		assertEquals(View.GONE, list(main).getChildAt(0).findViewById(R.id.contactphoto).getVisibility());
	}

	@Test
	public void backgroundIsWhiteBlackAGalleryImageOrFromTheWallpaperApp() throws Exception {
		Uri picked = galleryPicture();
		Main main = start();
		View wallpaper = main.findViewById(R.id.main_wallpaper);

		// Items 0 and 1 give the wallpaper view plain white and black backgrounds.
		choose(menu(main, R.id.background), 1);
		assertEquals(Color.BLACK, ((ColorDrawable) wallpaper.getBackground()).getColor());
		choose(menu(main, R.id.background), 0);
		assertEquals(Color.WHITE, ((ColorDrawable) wallpaper.getBackground()).getColor());

		choose(menu(main, R.id.background), 2);
		ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
		shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
		// The gallery image is copied off the main thread, so this polls CLBG for up to 1000 × 20
		// ms = 20 s. The looper is idled between checks so completion callbacks can run.
		for (int i = 0; i < 1000 && prefs().getInt("CLBG", 0) != 2; i++) {
			Thread.sleep(20);
			idle();
		}
		assertEquals(2, prefs().getInt("CLBG", 0));
		assertTrue(new File(app.getFilesDir(), "contact_list_background.jpg").length() > 0);

		// Item 3 asks to open a store search for the wallpaper app. Accepting starts ACTION_VIEW
		// on that search.
		choose(menu(main, R.id.background), 3);
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://search?q=" + Uri.encode(app.getString(R.string.flikie_wallpaper)), store.getDataString());
	}

	@Test
	public void editedAddressPartReopensTheAddressDialogAndAPlusWarns() {
		int ann = contact("Ann", null, null);
		Main main = start();
		popup(main, 0, 4);
		// Builds ContactSettings from the intent that the popup's edit item started.
		ContactSettings settings = Robolectric.buildActivity(ContactSettings.class, shadowOf(main).getNextStartedActivity()).setup().get();
		idle();

		// Tapping the city text opens AddressDialogFragment, whose city button opens a one-field
		// text dialog.
		settings.findViewById(R.id.contactCityText).performClick();
		idle();
		AddressDialogFragment address = (AddressDialogFragment) settings.getSupportFragmentManager().findFragmentByTag(AddressDialogFragment.class.getName());
		address.getView().findViewById(R.id.cityButton).performClick();
		idle();
		AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(edit).getView()).setText("Paris");
		press(edit, AlertDialog.BUTTON_POSITIVE);
		assertEquals("Paris", column(ann, "City"));
		assertEquals(app.getString(R.string.City) + ": Paris", ((TextView) settings.findViewById(R.id.contactCityText)).getText().toString());
		// After saving, the address dialog is shown again so another part can be edited.
		assertTrue(settings.getSupportFragmentManager().findFragmentByTag(AddressDialogFragment.class.getName()).isVisible());

		address = (AddressDialogFragment) settings.getSupportFragmentManager().findFragmentByTag(AddressDialogFragment.class.getName());
		address.getView().findViewById(R.id.zipButton).performClick();
		idle();
		// Opening the zip dialog removes the address dialog. Cancelling the zip dialog toasts
		// Canceled and brings the address dialog back.
		assertNull(settings.getSupportFragmentManager().findFragmentByTag(AddressDialogFragment.class.getName()));
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		idle();
		assertEquals(app.getString(R.string.Canceled), ShadowToast.getTextOfLatestToast());
		assertTrue(settings.getSupportFragmentManager().findFragmentByTag(AddressDialogFragment.class.getName()).isVisible());

		settings.findViewById(R.id.telephoneButton).performClick();
		idle();
		edit = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(edit).getView()).setText("+33 1.23");
		press(edit, AlertDialog.BUTTON_POSITIVE);
		// Spaces and dots are stripped, so "+33 1.23" becomes "+33123". The leading plus also
		// opens InternationalDialog.
		assertEquals("+33123", column(ann, "Cellphone"));
		assertNotNull(settings.getSupportFragmentManager().findFragmentByTag(InternationalDialog.class.getName()));
	}

	@Test
	public void startUpPopupsLeadToTheEndAndReleaseNotesShowOnce() {
		// First-run instructions are due and the popu310 notes are unseen. The two installed
		// messaging packages each add their own instruction dialog.
		prefs().edit().putBoolean("first_run", true).putBoolean("popu310", false).commit();
		PackageInfo goSms = new PackageInfo();
		goSms.packageName = "com.jb.gosms";
		PackageInfo handcent = new PackageInfo();
		handcent.packageName = "com.handcent.nextsms";
		shadowOf(app.getPackageManager()).installPackage(goSms);
		shadowOf(app.getPackageManager()).installPackage(handcent);
		start();

		// The dialogs come in a fixed chain: first package, second package, stock instructions,
		// then a confirmation. A negative on the second still moves on to the next.
		assertEquals(app.getString(R.string.Go_SMS_Instructions), latestTitle());
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(app.getString(R.string.Handcent_Instructions), latestTitle());
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals(app.getString(R.string.Stock_Instructions), latestTitle());
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(app.getString(R.string.Are_You_Sure), latestTitle());
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		// Confirming the last dialog clears first_run.
		assertFalse(prefs().getBoolean("first_run", true));

		start();
		// On the next start only the release notes show. Two positives set popu310.
		assertEquals(app.getString(R.string.New_In_This_Update), latestTitle());
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(prefs().getBoolean("popu310", false));

		// Back on the release notes, then on the reboot dialog, does the same.
		prefs().edit().putBoolean("popu310", false).commit();
		start();
		// Cancelling the notes leads to Reboot_Your_Phone, and cancelling that also sets popu310.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		idle();
		assertEquals(app.getString(R.string.Reboot_Your_Phone), latestTitle());
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		idle();
		assertTrue(prefs().getBoolean("popu310", false));
	}

	@Test
	public void deleteAllThreadsRemovesTheirAttachmentFiles() throws Exception {
		// The attachment sits in the files directory while the row's Path points under /sdcard.
		// Deleting all threads still removes the file of that name here.
		File attachment = picture("mms1.jpg");
		ContentValues message = new ContentValues();
		message.put("ContactId", 1);
		message.put("Path", "/sdcard/mms1.jpg");
		resolver.insert(MessageContract.CONTENT_URI, message);
		Main main = start();

		// Confirming delete-all empties the message table and toasts.
		press(menu(main, R.id.delete_all_contact_threads), AlertDialog.BUTTON_POSITIVE);
		assertEquals(app.getString(R.string.All_Threads_Deleted), ShadowToast.getTextOfLatestToast());
		assertFalse(attachment.exists());
		assertEquals(0, rows(MessageContract.CONTENT_URI));
	}

	@Test
	public void dialCodeRefusesANonNumberALeadingZeroAndFewerThanThreeDigits() {
		Main main = start();
		// A non-digit, a leading zero and only two digits each get their own error message dialog.
		String[] codes = { "12a", "012", "12" };
		int[] errors = { R.string.The_Code_Must_Only_Be_Numbers, R.string.Your_Code_Cannot_Begin_With_A_Zero, R.string.Your_Code_Has_To_Be_Three_Digits };
		for (int i = 0; i < codes.length; i++) {
			AlertDialog dialCode = menu(main, R.id.set_dial_code);
			((EditText) shadowOf(dialCode).getView()).setText(codes[i]);
			press(dialCode, AlertDialog.BUTTON_POSITIVE);
			assertEquals(app.getString(errors[i]), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		}
		// None of the bad codes was saved, so the default 123 remains.
		assertEquals(123, prefs().getInt("code", 123));
	}

	@Test
	public void screenOffClosesTheContactList() {
		Main main = start();
		// The screen-off receiver registered for the list finishes Main.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle();
		assertTrue(main.isFinishing());
	}
}
