/*
 * Robolectric tests for Main, a three-page ViewPager whose title strip puts call filters at index
 * 0, the contact list at 1 and settings at 2. The tests cover its options menu, start-up toasts
 * and crash handler, and the call filter switches on page 0. setUp clears the preferences, turns
 * off the start-up popups, resets the AppState backup and restore flags, makes AsyncTasks run
 * inline and keeps the JVM's default uncaught-exception handler; tearDown puts those back. The
 * helpers wrap each click with a one-second looper idle so delayed work has landed before any
 * assert.
 */
package com.project.memoryerrorthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.project.app.storage.AppState;
import com.project.app.storage.PreferencesHolder;
import com.project.contactlistdialogs.ChangeLogDialogFragment;
import com.project.contactlistdialogs.ReleaseNotesDialogFragment;
import com.project.database.ContactUris;

import java.time.Duration;

import host.PhoneHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private Context app;
	/**
	 * Same SharedPreferences object the app reads, so values written here are what Main sees at
	 * launch.
	 */
	private SharedPreferences prefs;
	/**
	 * Default handler from before the test; Main replaces it, and tearDown restores it so later
	 * tests do not go through Main's crash path.
	 */
	private Thread.UncaughtExceptionHandler jvmHandler;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		PreferencesHolder.getInstance(app).clear();
		prefs = PreferencesHolder.getInstance(app).preferences;
		// No start-up popups unless a test asks for them.
		prefs.edit().putBoolean("first_run", false).putBoolean("popu310", true).commit();
		// AppState is a singleton whose flags survive between tests; a leftover restoring = true
		// would make every launch finish at once.
		AppState.getInstance().backingUp = false;
		AppState.getInstance().restoring = false;
		PhoneHost.install();
		// Runs each AsyncTask body straight away on the calling thread, so background work is done
		// before the next statement.
		ShadowPausedAsyncTask.overrideExecutor(new java.util.concurrent.Executor() {
			public void execute(Runnable r) {
				r.run();
			}
		});
		jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	@After
	public void tearDown() {
		Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
		AppState.getInstance().backingUp = AppState.getInstance().restoring = false;
	}

	private Main launch() {
		// The looper is idled after setup so posted start-up work, such as toasts and list
		// loading, has run before the test inspects the activity.
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		idle();
		return main;
	}

	private static void idle() {
		// Moves the clock one second and runs everything due by then, which also covers work
		// posted with a delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private static int page(Main main) {
		return ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem();
	}

	/**
	 * The indicator's children are the page titles in page order, so the child index equals the
	 * page number.
	 */
	private static void tapTitle(Main main, int page) {
		((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(page).performClick();
		idle();
	}

	private static String title(Main main, int page) {
		return ((TextView) ((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(page)).getText().toString();
	}

	/**
	 * Clicks an options menu item and returns the latest dialog cast to AlertDialog. When the item
	 * opens no dialog, that is whatever dialog was shown before, so callers checking only the page
	 * ignore the result.
	 */
	private static AlertDialog menu(Main main, int id) {
		shadowOf(main).clickMenuItem(id);
		idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static void click(Main main, int id) {
		main.findViewById(id).performClick();
		idle();
	}

	private String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void assertToast(int id) {
		assertEquals(app.getString(id), ShadowToast.getTextOfLatestToast());
	}

	private static void choose(AlertDialog dialog, int item) {
		ListView list = dialog.getListView();
		// A real row view is built from the adapter for the click, and the item index serves as
		// both position and id.
		list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
		idle();
	}

	@Test
	public void opensOnContactListAndTitleStripSwitchesPages() {
		Main main = launch();
		assertEquals(1, page(main));
		assertTrue(main.findViewById(R.id.tableLayout).isShown());
		assertEquals(app.getString(R.string.call_filters), title(main, 0));
		assertEquals(app.getString(R.string.settings), title(main, 2));
		// After launch the Launcher component is expected to be disabled, and a service with this
		// action, limited to the app's own package, is expected to have been started.
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
				app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, app.getPackageName() + ".Launcher")));
		Intent service = shadowOf((Application) app).getNextStartedService();
		assertEquals("com.project.persistence.FilterServiceThree", service.getAction());
		assertEquals(app.getPackageName(), service.getPackage());

		tapTitle(main, 0);
		assertEquals(0, page(main));
	}

	@Test
	public void backAndMenuKeyReturnToContactListAndBackThenCloses() {
		Main main = launch();
		tapTitle(main, 0);
		// Back from page 0 or page 2, and the menu key on page 2, all return to page 1 without
		// closing Main.
		main.onBackPressed();
		idle();
		assertEquals(1, page(main));
		tapTitle(main, 2);
		main.onBackPressed();
		idle();
		assertEquals(1, page(main));
		tapTitle(main, 2);
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		idle();
		assertEquals(1, page(main));
		assertFalse(main.isFinishing());

		// Back on page 1 finishes the activity.
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void submenusSwitchToThePageThatHandlesTheirItems() {
		Main main = launch();
		// Each menu item is expected to move the pager to the page whose code handles it;
		// contact_list_options goes to page 1 even from page 0.
		menu(main, R.id.mod_prefs);
		assertEquals(2, page(main));
		menu(main, R.id.new_contact);
		assertEquals(1, page(main));
		tapTitle(main, 0);
		menu(main, R.id.contact_list_options);
		assertEquals(1, page(main));
	}

	@Test
	public void silenceTogglesShadyNotificationsWithIconAndToast() {
		Main main = launch();
		// A PopupMenu supplies a real Menu, so onCreateOptionsMenu and onOptionsItemSelected can
		// be called directly and the item's icon inspected.
		Menu menu = new PopupMenu(main, null).getMenu();
		main.onCreateOptionsMenu(menu);
		MenuItem silence = menu.findItem(R.id.silence);
		main.onOptionsItemSelected(silence);
		// The preference starts out true, so the first selection is expected to turn it off and
		// show the silence_enabled icon; the second turns it back on.
		assertFalse(prefs.getBoolean("globalJustBlacklistNotifications", true));
		assertToast(R.string.shady_notifications_disabled);
		assertEquals(R.drawable.silence_enabled, shadowOf(silence.getIcon()).getCreatedFromResId());

		main.onOptionsItemSelected(silence);
		assertTrue(prefs.getBoolean("globalJustBlacklistNotifications", false));
		assertToast(R.string.shady_notifications_enabled);
		assertEquals(R.drawable.silence_disabled, shadowOf(silence.getIcon()).getCreatedFromResId());
	}

	@Test
	public void customContactAddsARowAndOpensItsSettings() {
		Main main = launch();
		menu(main, R.id.custom_contact);
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(ContactSettings.class.getName(), started.getComponent().getClassName());
		// The new row is looked up by the contactId extra; the -1 default would match no row and
		// fail the count.
		Cursor row = app.getContentResolver().query(ContactUris.CONTENT_URI, null, "ContactId=?",
				new String[] { String.valueOf(started.getIntExtra("contactId", -1)) }, null);
		assertEquals(1, row.getCount());
		row.close();
		ContactSettings settings = Robolectric.buildActivity(ContactSettings.class, started).setup().get();
		assertEquals("Name: New Contact", text(settings, R.id.nameText));
	}

	@Test
	public void globalDialogsSaveTheirSettings() {
		Main main = launch();
		// Each check uses a default other than the chosen value, so a missing write fails: item 2
		// should store 2 and item 3 should store 3.
		choose(menu(main, R.id.transitions), 2);
		assertEquals(2, prefs.getInt("transitions", 1));
		choose(menu(main, R.id.popup_header_theme), 3);
		assertEquals(3, prefs.getInt("header_theme", 5));
		// Hiding the header is refused from Android 4 on.
		choose(menu(main, R.id.disable_header), 1);
		assertToast(R.string.not_possible_on_ics);
		assertFalse(prefs.getBoolean("disable_header", false));

		AlertDialog dialCode = menu(main, R.id.set_dial_code);
		// The dial code dialog is searched for its EditText, which is then filled in.
		findEditText(dialCode).setText("456");
		dialCode.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(456, prefs.getInt("code", 123));

		AlertDialog changeLog = menu(main, R.id.change_log);
		// Confirming the change log is expected to open the release notes fragment, found by its
		// class-name tag.
		assertEquals(ChangeLogDialogFragment.changeLogTitle, shadowOf(changeLog).getTitle().toString());
		changeLog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertNotNull(main.getSupportFragmentManager().findFragmentByTag(ReleaseNotesDialogFragment.class.getName()));
	}

	private static EditText findEditText(AlertDialog dialog) {
		return (EditText) findByClass(dialog.getWindow().getDecorView(), EditText.class);
	}

	/**
	 * Depth-first search that checks the view itself, then its children in order, and returns the
	 * first match or null.
	 */
	private static View findByClass(View view, Class<?> type) {
		if (type.isInstance(view)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findByClass(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void closeFinishesAndHelpReplaysTheStartupPopups() {
		Main main = launch();
		// Help is expected to set first_run again and show the Stock_Instructions dialog.
		menu(main, R.id.help);
		assertTrue(prefs.getBoolean("first_run", false));
		assertEquals(app.getString(R.string.Stock_Instructions), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());

		menu(main, R.id.close_app);
		assertTrue(main.isFinishing());
	}

	@Test
	public void startToastsTheBackupOrRestoreOutcome() {
		// The notify flags are single-use: after the launch that toasts them, each is expected to
		// be reset to false.
		prefs.edit().putBoolean("notify_backup", true).putBoolean("notify_backup_success", true).commit();
		launch();
		assertToast(R.string.Backup_Successful);
		assertFalse(prefs.getBoolean("notify_backup", true));

		// No restore success flag is stored here, and the launch is expected to show the error
		// toast.
		prefs.edit().putBoolean("notify_restore", true).commit();
		launch();
		assertToast(R.string.Error_Please_Try_Again);
		assertFalse(prefs.getBoolean("notify_restore", true));

		// With restoring set, Main is expected to finish at once and toast that a restore is in
		// progress.
		AppState.getInstance().restoring = true;
		assertTrue(launch().isFinishing());
		assertToast(R.string.Restoring_Everything);
	}

	@Test
	public void crashShowsTheReport() {
		Main main = launch();
		// The default handler is called directly to simulate a crash; the one Main installed is
		// expected to finish it and start ExceptionHandler.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
		assertTrue(main.isFinishing());
		Intent report = shadowOf(main).getNextStartedActivity();
		assertEquals(ExceptionHandler.class.getName(), report.getComponent().getClassName());

		ExceptionHandler screen = Robolectric.buildActivity(ExceptionHandler.class, report).setup().get();
		// The report screen's first TextView is expected to begin with the change log title and a
		// blank line, and to contain the exception message.
		String shown = ((TextView) findByClass(screen.getWindow().getDecorView(), TextView.class)).getText().toString();
		assertTrue(shown.startsWith(ChangeLogDialogFragment.changeLogTitle + "\n\n"));
		assertTrue(shown.contains("boom"));
		assertTrue(org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid()));

		// A crash after the screen, and the fragment that installed the handler with it, is gone.
		org.robolectric.android.controller.ActivityController<Main> closed = Robolectric.buildActivity(Main.class).setup();
		idle();
		// The intent is read from the destroyed activity, so the handler must still start the
		// report through it after destroy.
		closed.pause().stop().destroy();
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("late"));
		assertEquals(ExceptionHandler.class.getName(), shadowOf(closed.get()).getNextStartedActivity().getComponent().getClassName());
	}

	// Page 0, the call filters.

	private Main launchCallFilters() {
		Main main = launch();
		tapTitle(main, 0);
		return main;
	}

	@Test
	public void callFiltersPaintEachRowFromItsPreference() {
		// The preferences are written before launch so page 0 paints from them. callMask is never
		// set, so the mask row is expected to show Disabled, while restoreTo = true shows the
		// vibration row checked.
		prefs.edit().putBoolean("endCall", true).putBoolean("silenceCall", true).putBoolean("restoreTo", true)
				.putBoolean("callHistoryFilter", false).putString("customSendToVoicemailContact", "Blocked").commit();
		Main main = launchCallFilters();
		assertEquals(app.getString(R.string.Call_Terminator_Enabled), text(main, R.id.endCallText));
		assertEquals(app.getString(R.string.Call_Mask_Disabled), text(main, R.id.callMaskText));
		assertEquals(app.getString(R.string.Call_History_Filter_Disabled), text(main, R.id.callHistoryFilterText));
		assertEquals(View.VISIBLE, main.findViewById(R.id.restoreToVibrationRow).getVisibility());
		assertTrue(((CompoundButton) main.findViewById(R.id.restoreToVibrationButton)).isChecked());
		assertEquals("Blocked", ((EditText) main.findViewById(R.id.customContactEditText)).getHint().toString());
	}

	@Test
	public void sendToVoicemailMakesTheBlockerContactAndExcludesTerminatorAndMask() {
		Main main = launchCallFilters();
		((EditText) main.findViewById(R.id.customContactEditText)).setText("Don't answer");
		click(main, R.id.customContactButton);
		assertEquals("Dont answer", prefs.getString("customSendToVoicemailContact", null));
		assertToast(R.string.dummy_contact_set);

		// Turning send-to-voicemail on is expected to create exactly one phone contact with that
		// name and send_to_voicemail = 1.
		click(main, R.id.sendToVoicemailCheck);
		assertTrue(prefs.getBoolean("allToVoiceMail", false));
		assertEquals(app.getString(R.string.send_to_voicemail_enabled), text(main, R.id.sendToVoicemailText));
		assertEquals(1, blockerContacts());

		// While send-to-voicemail is on, the terminator and mask are refused, and so is a new
		// blocker name; the stored name stays "Dont answer".
		click(main, R.id.endCallCheck);
		click(main, R.id.callMaskCheck);
		assertToast(R.string.Disable_Send_To_Voicemail_First);
		assertFalse(prefs.getBoolean("endCall", false) || prefs.getBoolean("callMask", false));
		((EditText) main.findViewById(R.id.customContactEditText)).setText("Other");
		click(main, R.id.customContactButton);
		assertEquals("Dont answer", prefs.getString("customSendToVoicemailContact", null));

		// Turning it off is expected to delete the blocker contact again.
		click(main, R.id.sendToVoicemailCheck);
		assertFalse(prefs.getBoolean("allToVoiceMail", true));
		assertEquals(0, blockerContacts());

		// The exclusion holds in the other direction: with the mask on, send-to-voicemail is
		// refused.
		click(main, R.id.callMaskCheck);
		assertTrue(prefs.getBoolean("callMask", false));
		click(main, R.id.sendToVoicemailCheck);
		assertToast(R.string.Please_Disable_Call_Terminator_And_Mask);
		assertFalse(prefs.getBoolean("allToVoiceMail", true));
		// The mask is turned back off before the terminator is enabled.
		click(main, R.id.callMaskCheck);
		click(main, R.id.endCallCheck);
		assertTrue(prefs.getBoolean("endCall", false));
		assertEquals(app.getString(R.string.Call_Terminator_Enabled), text(main, R.id.endCallText));
	}

	private int blockerContacts() {
		// Counts phone contacts with the blocker name that send to voicemail.
		Cursor c = app.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null,
				"display_name=? AND send_to_voicemail=1", new String[] { "Dont answer" }, null);
		int count = c.getCount();
		c.close();
		return count;
	}

	@Test
	public void silenceCallOffersTheRestoreModeWhileOn() {
		Main main = launchCallFilters();
		// The restore mode rows appear only while silence is on. Vibration and sound act as one
		// choice held in the restoreTo boolean, and both rows hide again once silence is turned
		// off.
		click(main, R.id.silenceCheck);
		assertTrue(prefs.getBoolean("silenceCall", false));
		assertEquals(View.VISIBLE, main.findViewById(R.id.restoreToSoundRow).getVisibility());
		click(main, R.id.restoreToVibrationButton);
		assertTrue(prefs.getBoolean("restoreTo", false));
		assertFalse(((CompoundButton) main.findViewById(R.id.restoreToSoundButton)).isChecked());
		click(main, R.id.restoreToSoundButton);
		assertFalse(prefs.getBoolean("restoreTo", true));

		click(main, R.id.silenceCheck);
		assertFalse(prefs.getBoolean("silenceCall", true));
		assertEquals(app.getString(R.string.Incoming_Call_Silence_Off), text(main, R.id.silenceText));
		assertEquals(View.GONE, main.findViewById(R.id.restoreToSoundRow).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.restoreToVibrationRow).getVisibility());
	}

	@Test
	public void callHistoryFilterIsDisabledOnlyAfterConfirmAndStockSuppressionNeedsIt() {
		Main main = launchCallFilters();
		click(main, R.id.callHistoryFilterCheck);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(prefs.getBoolean("callHistoryFilter", true));
		assertEquals(app.getString(R.string.Call_History_Filter_Enabled), text(main, R.id.callHistoryFilterText));
		click(main, R.id.callHistoryFilterCheck);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(prefs.getBoolean("callHistoryFilter", true));
		assertFalse(prefs.getBoolean("stockNotificationsSuppression", true));
		assertEquals(app.getString(R.string.Stock_Missed_Call_Notifications_Allowed), text(main, R.id.stockNotificationsSuppressionText));

		click(main, R.id.stockNotificationsSuppressionCheck);
		// Suppression is refused while the filter is off, with a fixed toast text rather than a
		// string resource.
		assertEquals("Call History Filter Must be Enabled", ShadowToast.getTextOfLatestToast());
		assertFalse(prefs.getBoolean("stockNotificationsSuppression", true));

		// Turning the filter back on is expected to need no confirmation, since no dialog is
		// answered here.
		click(main, R.id.callHistoryFilterCheck);
		click(main, R.id.stockNotificationsSuppressionCheck);
		assertTrue(prefs.getBoolean("callHistoryFilter", false));
		assertTrue(prefs.getBoolean("stockNotificationsSuppression", false));
	}

	@Test
	public void descriptionTogglesOpenAndCloseTheirRows() {
		Main main = launchCallFilters();
		// Each pair is a toggle view id followed by the id of the row it shows and hides.
		int[][] pairs = {
				{ R.id.sendToVoicemailDescriptionToggle, R.id.send_to_voicemail_description_row },
				{ R.id.callTerminatorDescriptionToggle, R.id.call_terminator_description_row },
				{ R.id.callMaskDescriptionToggle, R.id.call_mask_description_row },
				{ R.id.callSilenceDescriptionToggle, R.id.call_silence_description_row },
				{ R.id.missedCallNotificationsSuppressionDescriptionToggle, R.id.missed_call_notifications_suppression_description_row },
				{ R.id.callHistoryFilterDescriptionToggle, R.id.call_history_filter_description_row } };
		for (int[] pair : pairs) {
			View row = main.findViewById(pair[1]);
			assertEquals(View.GONE, row.getVisibility());
			click(main, pair[0]);
			assertEquals(View.VISIBLE, row.getVisibility());
			// The first child of each row is expected to be the description text, visible and not
			// empty.
			TextView description = (TextView) ((ViewGroup) row).getChildAt(0);
			assertTrue(description != null && description.isShown() && description.getText().length() > 0);
			click(main, pair[0]);
			assertEquals(View.GONE, row.getVisibility());
		}
	}
}
