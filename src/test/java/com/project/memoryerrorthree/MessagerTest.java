/*
 * Exercises the conversation screen under Robolectric against the app's own content provider.
 * setUp seeds one contact with a name and number, and helpers insert message rows and real
 * attachment files for it. Each test then opens Messager for that contact and drives it through
 * the options menu, the compose box and the long-press dialogs on list rows. AsyncTask work runs
 * inline and the main looper is idled after every action, so dialogs, toasts, broadcasts and
 * provider writes can be checked right away. The dialog helpers return the newest AlertDialog, so
 * nested calls walk through a chain of dialogs in order.
 */
package com.project.memoryerrorthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.project.app.storage.AppState;
import com.project.app.storage.ContactInserter;
import com.project.app.storage.PreferencesHolder;
import com.project.database.ContactUris;
import com.project.database.MessageContract;

import host.PhoneHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

/** The conversation screen as the contact list opens it: Messager started with the row's "contactId". */
@RunWith(RobolectricTestRunner.class)
public class MessagerTest {
	/**
	 * Application context shared by every helper; setUp assigns it again before each test.
	 */
	private Context app;
	/**
	 * Id of the contact created in setUp; every inserted message row and every opened screen
	 * points at it.
	 */
	private int contactId;

	/**
	 * Preferences and AppState.ttdMode are process-wide singletons, so they are reset here;
	 * otherwise state left by an earlier test would change what the screen does.
	 */
	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		PreferencesHolder.getInstance(app).clear();
		AppState.getInstance().ttdMode = false;
		// Running AsyncTask bodies with Runnable::run makes background loads finish inside the
		// call that starts them, before the looper is idled.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Declares SMS support on the shadow package manager, so code that checks for the
		// messaging feature takes its normal path.
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
		PhoneHost.install();
		// The new contact gets a name and number; "5551234" is the number the send, MMS and
		// broadcast assertions expect, and the first word of the name is what the hint and stock
		// rows show.
		contactId = ContactInserter.insertNewContact(app);
		ContentValues values = new ContentValues();
		values.put("Name", "Ann Lee");
		values.put("Cellphone", "5551234");
		app.getContentResolver().update(ContactUris.CONTENT_URI, values, "ContactId=?", new String[] { "" + contactId });
	}

	/**
	 * setup() runs create, start and resume with the "contactId" extra; the idle afterwards lets
	 * posted work such as loading the thread finish before a test reads the list.
	 */
	private Messager open() {
		Messager messager = Robolectric.buildActivity(Messager.class, new Intent(app, Messager.class).putExtra("contactId", contactId)).setup().get();
		idle();
		return messager;
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Polls up to 2000 times with 10 ms sleeps, about 20 seconds, idling the main looper each
	 * round, for work that finishes off the main thread. The last idle delivers anything posted
	 * after the condition turned true. It never fails by itself on timeout; the assertions that
	 * follow do.
	 */
	private void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 2000 && !done.call(); i++) {
			idle();
			Thread.sleep(10);
		}
		idle();
	}

	/**
	 * Inserts one message row for the seeded contact with a fixed time. Type picks "incoming" or
	 * "outgoing", and Path names a file in the files directory, or is empty for plain text.
	 * Received 0 and Sent 1 make outgoing rows show the sent marker and hide the received one.
	 */
	private void message(String type, String text, String path) {
		ContentValues values = new ContentValues();
		values.put("ContactId", contactId);
		values.put("Time", 1700000000000L);
		values.put("Type", type);
		values.put("Message", text);
		values.put("Cellphone", "5551234");
		values.put("Received", 0);
		values.put("Sent", 1);
		values.put("Path", path);
		app.getContentResolver().insert(MessageContract.CONTENT_URI, values);
	}

	/**
	 * Writes a real 8x8 PNG under the given name in the files directory, even when the name ends
	 * in .mp4 or .amr, so save, export and delete actions have a non-empty file whose length can
	 * be compared.
	 */
	private File attachment(String name) throws Exception {
		File file = new File(app.getFilesDir(), name);
		OutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	/**
	 * All intents sent through sendBroadcast since the test began, oldest first, so tests index
	 * them from 0.
	 */
	private java.util.List<Intent> broadcasts() {
		return shadowOf((android.app.Application) app).getBroadcastIntents();
	}

	/**
	 * Number of stored message rows for the given contact id, used to see inserts and deletes take
	 * effect.
	 */
	private int messages(int id) {
		Cursor cursor = app.getContentResolver().query(MessageContract.CONTENT_URI, null, "ContactId=?", new String[] { "" + id }, null);
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	/**
	 * Reads one column of the seeded contact as a string; numeric columns come back as decimal
	 * text such as "3", which is how the option tests compare them.
	 */
	private String contact(String column) {
		Cursor cursor = app.getContentResolver().query(ContactUris.CONTENT_URI, new String[] { column }, "ContactId=?", new String[] { "" + contactId }, null);
		cursor.moveToFirst();
		String value = cursor.getString(0);
		cursor.close();
		return value;
	}

	/**
	 * Clicks an options menu item and returns the newest AlertDialog; if the item opens no dialog,
	 * that is whichever dialog was shown last.
	 */
	private AlertDialog menu(Messager messager, int itemId) {
		shadowOf(messager).clickMenuItem(itemId);
		idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Clicks the list entry at the given position in a list dialog and returns whatever dialog
	 * that opens, or the latest one.
	 */
	private AlertDialog pick(AlertDialog dialog, int item) {
		shadowOf(dialog).clickOnItem(item);
		idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Clicks a dialog button such as BUTTON_POSITIVE or BUTTON_NEUTRAL and returns the newest
	 * dialog, so confirm chains can be nested.
	 */
	private AlertDialog press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Calls the list's long-click listener directly with a null view, so the position alone picks
	 * the row whose options dialog opens.
	 */
	private AlertDialog longPress(Messager messager, int position) {
		ListView list = (ListView) messager.findViewById(R.id.messagerView);
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, 0);
		idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Asks the adapter for a fresh row with no recycled view; the idle lets work posted while
	 * binding, such as thumbnail loading, finish.
	 */
	private View row(Messager messager, int position) {
		ListView list = (ListView) messager.findViewById(R.id.messagerView);
		View row = list.getAdapter().getView(position, null, list);
		idle();
		return row;
	}

	/**
	 * Visible text of a row's message field, including any header line before the body.
	 */
	private String text(View row) {
		return ((TextView) row.findViewById(R.id.sms)).getText().toString();
	}

	@Test
	public void threadShowsRowsWithSmileysMarksAndThumbnails() throws Exception {
		attachment("pic.png");
		message("incoming", ":-) hi", "");
		message("outgoing", "yo", "");
		message("incoming", "<mms>", "pic.png");
		Messager messager = open();
		assertEquals(3, ((ListView) messager.findViewById(R.id.messagerView)).getCount());
		View incoming = row(messager, 0);
		Spanned shown = (Spanned) ((TextView) incoming.findViewById(R.id.sms)).getText();
		assertEquals(1, shown.getSpans(0, shown.length(), ImageSpan.class).length);
		View outgoing = row(messager, 1);
		assertTrue(text(outgoing).endsWith("\nyo"));
		assertEquals(View.VISIBLE, outgoing.findViewById(R.id.sentnotifier).getVisibility());
		assertEquals(View.GONE, outgoing.findViewById(R.id.receivednotifier).getVisibility());
		Bitmap thumbnail = ((BitmapDrawable) ((android.widget.ImageView) row(messager, 2).findViewById(R.id.mms)).getDrawable()).getBitmap();
		assertTrue(shadowOf(thumbnail).getDescription(), shadowOf(thumbnail).getDescription().contains("pic.png"));

		// Theme 6 with HourFormat 1 switches to the stock layout: reopening shows the first name
		// as an "Ann: " prefix on the body and a two-digit hh:mm time at the end.
		ContentValues stock = new ContentValues();
		stock.put("Theme", 6);
		stock.put("HourFormat", 1);
		app.getContentResolver().update(ContactUris.CONTENT_URI, stock, "ContactId=?", new String[] { "" + contactId });
		String stockRow = text(row(open(), 0));
		assertTrue(stockRow, stockRow.startsWith("Ann: :-) hi\n") && stockRow.matches("(?s).*\\d\\d:\\d\\d"));
	}

	@Test
	public void composeShowsCharacterCountAndHint() {
		Messager messager = open();
		EditText edit = (EditText) messager.findViewById(R.id.messagerEdit);
		assertEquals(app.getString(R.string.Enter_Message_To) + " Ann:", edit.getHint().toString());
		edit.setText("hello");
		assertEquals(app.getString(R.string.Send) + "\n155\n(1)", ((TextView) messager.findViewById(R.id.messagerSubmitButton)).getText().toString());
	}

	@Test
	public void sendStoresOutgoingRowAndBroadcastsIt() {
		ContentValues signature = new ContentValues();
		signature.put("SignatureText", "Sig");
		app.getContentResolver().update(ContactUris.CONTENT_URI, signature, "ContactId=?", new String[] { "" + contactId });
		Messager messager = open();
		((EditText) messager.findViewById(R.id.messagerEdit)).setText("hello");
		messager.findViewById(R.id.messagerSubmitButton).performClick();
		// The send is only observed after idling 500 ms of main-looper time, so the work runs
		// later on the looper rather than inside the click.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		Cursor cursor = app.getContentResolver().query(MessageContract.CONTENT_URI, null, null, null, null);
		assertTrue(cursor.moveToFirst());
		assertEquals("hello\n\nSig", cursor.getString(cursor.getColumnIndex("Message")));
		assertEquals("outgoing", cursor.getString(cursor.getColumnIndex("Type")));
		// The broadcast's "_id" must equal the stored row's _id, so whatever handles the send can
		// update that row.
		int id = cursor.getInt(cursor.getColumnIndex("_id"));
		cursor.close();
		Intent broadcast = broadcasts().get(0);
		assertEquals("sendSMSThree", broadcast.getAction());
		assertEquals("hello", broadcast.getStringExtra("Message"));
		assertEquals("5551234", broadcast.getStringExtra("Cellphone"));
		assertEquals(id, broadcast.getIntExtra("_id", -1));
		assertEquals("", ((EditText) messager.findViewById(R.id.messagerEdit)).getText().toString());

		// Two sends within the delay each send their own text.
		((EditText) messager.findViewById(R.id.messagerEdit)).setText("one");
		messager.findViewById(R.id.messagerSubmitButton).performClick();
		((EditText) messager.findViewById(R.id.messagerEdit)).setText("two");
		messager.findViewById(R.id.messagerSubmitButton).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals("one", broadcasts().get(1).getStringExtra("Message"));
		assertEquals("two", broadcasts().get(2).getStringExtra("Message"));
	}

	@Test
	public void sendMmsHandsOffToTheSystemComposer() {
		Messager messager = open();
		menu(messager, R.id.send_mms);
		Intent intent = shadowOf(messager).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, intent.getAction());
		assertEquals("mmsto:5551234", intent.getDataString());
		assertEquals(0, messages(contactId));
	}

	@Test
	public void smileyDialogAppendsTheSmiley() {
		Messager messager = open();
		menu(messager, R.id.smileys);
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		((android.view.ViewGroup) dialog.findViewById(R.id.smileytablerow1)).getChildAt(0).performClick();
		assertEquals(":-) ", ((EditText) messager.findViewById(R.id.messagerEdit)).getText().toString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void upAndDownScrollTheThread() {
		for (int i = 0; i < 30; i++) {
			message("incoming", "m" + i, "");
		}
		Messager messager = open();
		ListView list = (ListView) messager.findViewById(R.id.messagerView);
		menu(messager, R.id.up);
		shadowOf(list).populateItems();
		assertEquals(0, list.getFirstVisiblePosition());
		menu(messager, R.id.down);
		shadowOf(list).populateItems();
		assertEquals(29, list.getLastVisiblePosition());
	}

	@Test
	public void backLeavesTapToDeleteFirstThenCloses() {
		Messager messager = open();
		AppState.getInstance().ttdMode = true;
		messager.onBackPressed();
		assertFalse(messager.isFinishing());
		assertFalse(AppState.getInstance().ttdMode);
		assertEquals(app.getString(R.string.ttdmode_disabled), ShadowToast.getTextOfLatestToast());
		messager.onBackPressed();
		assertTrue(messager.isFinishing());
		Messager other = open();
		menu(other, R.id.Close_Messager);
		assertTrue(other.isFinishing());
	}

	@Test
	public void leavingKeepsTheDraft() {
		org.robolectric.android.controller.ActivityController<Messager> controller = Robolectric
				.buildActivity(Messager.class, new Intent(app, Messager.class).putExtra("contactId", contactId)).setup();
		((EditText) controller.get().findViewById(R.id.messagerEdit)).setText("later");
		controller.pause();
		assertEquals("later", contact("DraftMessage"));
		assertEquals("0", contact("NewMessage"));
		assertEquals("later", ((EditText) open().findViewById(R.id.messagerEdit)).getText().toString());
		assertEquals(app.getString(R.string.Draft_Message_Restored), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void screenOffClosesTheThread() {
		Messager messager = open();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle();
		assertTrue(messager.isFinishing());
	}

	@Test
	public void tapToDeleteModeDeletesTheTappedRow() {
		message("incoming", "one", "");
		message("incoming", "two", "");
		Messager messager = open();
		ListView list = (ListView) messager.findViewById(R.id.messagerView);
		list.performItemClick(null, 0, 0);
		assertEquals(2, messages(contactId));
		press(press(menu(messager, R.id.export_delete), AlertDialog.BUTTON_NEUTRAL), AlertDialog.BUTTON_NEUTRAL);
		assertTrue(AppState.getInstance().ttdMode);
		list.performItemClick(null, 0, 0);
		idle();
		assertEquals(1, messages(contactId));
		assertEquals("two", text(row(messager, 0)).split("\n")[1]);
	}

	@Test
	public void textRowCopyDetailsAndDelete() {
		message("incoming", "hi", "");
		Messager messager = open();
		pick(longPress(messager, 0), 0);
		assertEquals("hi", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		AlertDialog details = pick(longPress(messager, 0), 3);
		assertTrue(shadowOf(details).getMessage().toString().contains("Size: 2 "));
		pick(longPress(messager, 0), 4);
		assertEquals(0, messages(contactId));
		assertEquals(app.getString(R.string.Message_Deleted), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resendStoresTheTextAgainAndBroadcastsIt() throws Exception {
		message("outgoing", "hi", "");
		Messager messager = open();
		pick(longPress(messager, 0), 1);
		waitFor(() -> broadcasts().size() == 1);
		assertEquals(2, messages(contactId));
		Intent broadcast = broadcasts().get(0);
		assertEquals("sendSMSThree", broadcast.getAction());
		assertEquals("hi", broadcast.getStringExtra("Message"));

		// Clearing the signature to null checks that resending still sends just the text and adds
		// a third row rather than failing on the missing signature.
		ContentValues none = new ContentValues();
		none.putNull("SignatureText");
		app.getContentResolver().update(ContactUris.CONTENT_URI, none, "ContactId=?", new String[] { "" + contactId });
		pick(longPress(messager, 0), 1);
		waitFor(() -> broadcasts().size() == 2);
		assertEquals(3, messages(contactId));
		assertEquals("hi", broadcasts().get(1).getStringExtra("Message"));
	}

	@Test
	public void forwardSendsTheTextToTheChosenContact() throws Exception {
		final int other = ContactInserter.insertNewContact(app);
		ContentValues number = new ContentValues();
		number.put("Cellphone", "5550000");
		app.getContentResolver().update(ContactUris.CONTENT_URI, number, "ContactId=?", new String[] { "" + other });
		message("incoming", "hi", "");
		Messager messager = open();
		AlertDialog contacts = pick(longPress(messager, 0), 2);
		assertEquals(2, contacts.getListView().getAdapter().getCount());
		press(pick(contacts, 1), AlertDialog.BUTTON_POSITIVE);
		waitFor(() -> broadcasts().size() == 1);
		assertEquals(1, messages(other));
		assertEquals(app.getString(R.string.Message_Forwarded), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void imageRowViewSaveExportContactPhotoSendAndDelete() throws Exception {
		File picture = attachment("pic.png");
		message("incoming", "<mms>", "pic.png");
		Messager messager = open();
		pick(longPress(messager, 0), 0);
		Intent view = shadowOf(messager).getNextStartedActivity();
		assertEquals(PhotoViewer.class.getName(), view.getComponent().getClassName());
		assertEquals("pic.png", view.getStringExtra("url"));

		pick(longPress(messager, 0), 1);
		assertEquals(app.getString(R.string.Image_Saved_Successfully), ShadowToast.getTextOfLatestToast());
		Cursor saved = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
		assertEquals(1, saved.getCount());
		saved.close();

		pick(longPress(messager, 0), 2);
		assertEquals("market://details?id=com.project.memoryerrorsafetwo", shadowOf(messager).getNextStartedActivity().getDataString());
		PackageInfo safe = new PackageInfo();
		safe.packageName = "com.project.memoryerrorsafetwo";
		shadowOf(app.getPackageManager()).installPackage(safe);
		pick(longPress(messager, 0), 2);
		Intent imported = broadcasts().get(broadcasts().size() - 1);
		assertEquals("Shady_Photo_Safe_Import", imported.getAction());
		assertEquals(picture.getPath(), imported.getStringExtra("image"));
		assertEquals("com.project.memoryerrorsafetwo", imported.getPackage());

		pick(longPress(messager, 0), 3);
		assertTrue(new File(app.getFilesDir(), contact("PhotoPath")).length() > 0);

		pick(longPress(messager, 0), 4);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(messager).getNextStartedActivity().getAction());

		pick(longPress(messager, 0), 5);
		assertFalse(picture.exists());
		assertEquals(0, messages(contactId));
	}

	@Test
	public void videoAndAudioRowsPlayExportAndDelete() throws Exception {
		File video = attachment("clip.mp4");
		File audio = attachment("note.amr");
		message("incoming", "<mmsv>", "clip.mp4");
		message("incoming", "<mmsa>", "note.amr");
		final android.media.MediaPlayer[] player = new android.media.MediaPlayer[1];
		org.robolectric.shadows.ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
		org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(audio.getPath()),
				new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
		Messager messager = open();
		// For the video row, item 0 starts a player with the stored path and item 1 copies the
		// file into the external dcim/Videos folder with the same length.
		pick(longPress(messager, 0), 0);
		assertEquals("clip.mp4", shadowOf(messager).getNextStartedActivity().getStringExtra("path"));
		pick(longPress(messager, 0), 1);
		File exported = new File(android.os.Environment.getExternalStorageDirectory(), "dcim/Videos/clip.mp4");
		assertEquals(video.length(), exported.length());

		// For the audio row, item 0 starts playback and item 2 copies the file into dcim/Audio.
		pick(longPress(messager, 1), 0);
		idle();
		assertTrue(player[0].isPlaying());
		pick(longPress(messager, 1), 2);
		assertEquals(audio.length(), new File(android.os.Environment.getExternalStorageDirectory(), "dcim/Audio/note.amr").length());

		// Deleting the audio row first, with item 1, leaves the video at position 0, whose delete
		// is item 2; both rows and both files must then be gone.
		pick(longPress(messager, 1), 1);
		pick(longPress(messager, 0), 2);
		assertEquals(0, messages(contactId));
		assertFalse(video.exists() || audio.exists());
	}

	@Test
	public void missingAttachmentOffersDelete() {
		message("incoming", "<mms>", "gone.png");
		Messager messager = open();
		AlertDialog failed = longPress(messager, 0);
		assertEquals(app.getString(R.string.download_failed), shadowOf(failed).getTitle().toString());
		press(failed, AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, messages(contactId));
	}

	@Test
	public void threadOptionsStoreTheContactsSettingAndReopenTheThread() {
		// Each case is: menu item, the list positions picked through nested dialogs, the contact
		// column written, and the stored text expected. Stored values need not match the position
		// picked: theme entry [0, 4] stores Theme 6, and font size position 4 stores 20.
		Object[][] cases = { { R.id.set_theme, new int[] { 0, 3 }, "Theme", "3" }, { R.id.set_theme, new int[] { 0, 4 }, "Theme", "6" },
				{ R.id.set_theme, new int[] { 1, 4 }, "Iphone_Colors", "4" }, { R.id.set_theme, new int[] { 2 }, "Theme", "4" },
				{ R.id.Width, new int[] { 1 }, "FullWidth", "1" }, { R.id.Font, new int[] { 3 }, "Font", "3" },
				{ R.id.Font_Size, new int[] { 4 }, "FontSize", "20" }, { R.id.time_format, new int[] { 1 }, "HourFormat", "1" },
				{ R.id.reports, new int[] { 0, 0 }, "SentReports", "0" }, { R.id.reports, new int[] { 1, 1 }, "DeliveryReports", "1" } };
		for (Object[] option : cases) {
			// A new screen is opened for every case because each choice finishes the current
			// screen.
			Messager messager = open();
			AlertDialog dialog = menu(messager, (Integer) option[0]);
			for (int item : (int[]) option[1]) {
				dialog = pick(dialog, item);
			}
			assertEquals((String) option[2], option[3], contact((String) option[2]));
			// After storing the option the screen finishes and starts itself again with the same
			// contactId, so the new setting takes effect.
			assertTrue(messager.isFinishing());
			assertEquals(contactId, shadowOf(messager).getNextStartedActivity().getIntExtra("contactId", -1));
		}
	}

	@Test
	public void restartedThreadKeepsItsMessagesWhenTheOldScreenIsDestroyed() {
		message("incoming", "hi", "");
		org.robolectric.android.controller.ActivityController<Messager> old = Robolectric
				.buildActivity(Messager.class, new Intent(app, Messager.class).putExtra("contactId", contactId)).setup();
		pick(menu(old.get(), R.id.time_format), 1);
		Messager restarted = Robolectric.buildActivity(Messager.class, shadowOf(old.get()).getNextStartedActivity()).setup().get();
		old.stop().destroy();
		idle();
		assertEquals(app.getString(R.string.Message_Options), shadowOf(longPress(restarted, 0)).getTitle().toString());
	}

	@Test
	public void keyboardAutoCloseAndGraphicsOptions() {
		Messager messager = open();
		pick(menu(messager, R.id.Keyboard_Style), 1);
		assertEquals("1", contact("KeyboardStyle"));
		assertEquals(0, ((EditText) messager.findViewById(R.id.messagerEdit)).getInputType() & android.text.InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE);
		pick(menu(messager, R.id.auto_closing_keyboard), 1);
		assertEquals(1, PreferencesHolder.getInstance(app).preferences.getInt("auto_close_keyboard", 0));
		pick(menu(messager, R.id.notification_graphics), 1);
		assertEquals(1, PreferencesHolder.getInstance(app).preferences.getInt("notification_graphics", 0));
		assertTrue(messager.isFinishing());
	}

	@Test
	public void backgroundFromTheGalleryIsWrittenAndShown() throws Exception {
		Messager messager = open();
		pick(menu(messager, R.id.Background), 0);
		assertEquals("0", contact("Background"));
		Intent request = shadowOf(messager).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, request.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, request.getData());
		ContentValues entry = new ContentValues();
		entry.put(MediaStore.Images.Media.DISPLAY_NAME, "bg.png");
		Uri image = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, entry);
		OutputStream out = app.getContentResolver().openOutputStream(image);
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		shadowOf(messager).receiveResult(request, Activity.RESULT_OK, new Intent().setData(image));
		waitFor(() -> !"".equals(contact("BackgroundSDFilepath")));
		assertTrue(new File(app.getFilesDir(), contact("BackgroundSDFilepath")).length() > 0);
		assertNotNull(((android.widget.ImageView) messager.findViewById(R.id.messager_wallpaper)).getDrawable());

		// A URI with an extra path segment cannot be opened, so the screen is expected to report
		// the failure in a toast whose text contains "Exception".
		shadowOf(messager).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(image, "x")));
		waitFor(() -> ShadowToast.getTextOfLatestToast().contains("Exception"));
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Exception"));
	}

	@Test
	public void backgroundDefaultBlackAndWallpaperApp() {
		Messager messager = open();
		android.widget.ImageView wallpaper = (android.widget.ImageView) messager.findViewById(R.id.messager_wallpaper);
		pick(menu(messager, R.id.Background), 2);
		assertEquals("2", contact("Background"));
		assertEquals(0xFF000000, ((android.graphics.drawable.ColorDrawable) wallpaper.getBackground()).getColor());
		pick(menu(messager, R.id.Background), 1);
		assertEquals("1", contact("Background"));
		assertEquals(0xFFFFFFFF, ((android.graphics.drawable.ColorDrawable) wallpaper.getBackground()).getColor());
		pick(menu(messager, R.id.Background), 3);
		assertNotNull(messager.getSupportFragmentManager().findFragmentByTag(com.project.contactlistdialogs.WallpaperDialogFragment.class.getName()));
	}

	@Test
	public void exportThreadAsSmsByEmailAndMmsToStorage() throws Exception {
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		attachment("clip.mp4");
		message("incoming", "hi", "");
		message("outgoing", "yo", "");
		message("incoming", "<mmsv>", "clip.mp4");
		Messager messager = open();
		press(press(menu(messager, R.id.export_delete), AlertDialog.BUTTON_POSITIVE), AlertDialog.BUTTON_POSITIVE);
		Intent email = shadowOf(messager).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("SMS Thread Export", email.getStringExtra(Intent.EXTRA_SUBJECT));
		String log = email.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(log, log.startsWith("Ann Lee: hi\n") && log.contains("\n\nMe: yo\n"));
		// Positive then neutral exports the attachments instead, copying the video into
		// dcim/Videos and showing the success toast.
		press(press(menu(messager, R.id.export_delete), AlertDialog.BUTTON_POSITIVE), AlertDialog.BUTTON_NEUTRAL);
		assertTrue(new File(android.os.Environment.getExternalStorageDirectory(), "dcim/Videos/clip.mp4").exists());
		assertEquals(app.getString(R.string.Export_Successful), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void deleteThreadRemovesRowsAndAttachments() throws Exception {
		File video = attachment("clip.mp4");
		message("incoming", "hi", "");
		message("incoming", "<mmsv>", "clip.mp4");
		Messager messager = open();
		AlertDialog warning = press(press(menu(messager, R.id.export_delete), AlertDialog.BUTTON_NEUTRAL), AlertDialog.BUTTON_POSITIVE);
		assertEquals(2, messages(contactId));
		press(warning, AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, messages(contactId));
		assertFalse(video.exists());
	}

	@Test
	public void photoViewerShowsThePhotoAndVideoPlayerPlaysToTheEnd() throws Exception {
		attachment("pic.png");
		PhotoViewer viewer = Robolectric.buildActivity(PhotoViewer.class, new Intent(app, PhotoViewer.class).putExtra("url", "dir/pic.png")).setup().get();
		idle();
		android.view.ViewGroup frame = (android.view.ViewGroup) viewer.findViewById(R.id.viewer);
		assertNotNull(((com.project.widgets.PhotoImageView) frame.getChildAt(0)).getDrawable());

		VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, new Intent(app, VideoPlayer.class).putExtra("path", "clip.mp4")).setup().get();
		android.widget.VideoView video = (android.widget.VideoView) player.findViewById(R.id.video);
		assertEquals(new File(app.getFilesDir(), "clip.mp4").getPath(), shadowOf(video).getVideoPath());
		assertTrue(video.isPlaying());
		shadowOf(video).getOnCompletionListener().onCompletion(null);
		assertTrue(player.isFinishing());
	}
}
