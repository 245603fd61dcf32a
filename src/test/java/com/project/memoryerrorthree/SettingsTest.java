/*
 * Drives Main's settings page as a user would. setUp clears the shared preferences and AppState's
 * backup and restore flags, runs AsyncTasks inline, starts Main and opens the settings page
 * through the mod_prefs menu item. Tests click views by id, answer the latest alert dialog, then
 * read the same SharedPreferences object and the labels on screen. Resource names are turned into
 * ids at runtime so whole groups of rows can be looped over. The backup and restore services are
 * started by hand from the intent Main recorded.
 */
package com.project.memoryerrorthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.project.app.storage.AppState;
import com.project.app.storage.ContactInserter;
import com.project.app.storage.PreferencesHolder;
import com.project.database.ContactUris;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Main's settings page (page 2), reached through the menu as a user would. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Kept so a test can drive the lifecycle, such as the pause-to-resume cycle that makes Main
	 * look for installed packs.
	 */
	private ActivityController<Main> controller;
	private Main main;
	/**
	 * The preferences object the page writes through, read back directly after each click.
	 */
	private SharedPreferences prefs;

	@Before
	public void openSettingsPage() {
		PreferencesHolder.getInstance(RuntimeEnvironment.getApplication()).clear();
		// Both flags live in a process-wide singleton and a finished backup test must not leave
		// either set for the next one.
		AppState.getInstance().backingUp = AppState.getInstance().restoring = false;
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
		shadowOf(main).clickMenuItem(R.id.mod_prefs);
		// Idling 300 ms of looper time lets the switch to the settings page, and any delayed work
		// it posts, finish before tests look up views.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		prefs = PreferencesHolder.getInstance(main).preferences;
	}

	/**
	 * Clicks a view by id and idles so dialogs, toasts and preference writes are done when the
	 * caller checks.
	 */
	private void click(int id) {
		main.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	/**
	 * Returns 0 for an unknown name, so a misspelt name fails when findViewById returns null and
	 * is used.
	 */
	private int id(String name) {
		return main.getResources().getIdentifier(name, "id", main.getPackageName());
	}

	private String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void filteringOffNeedsConfirmationAndSecurityAndMmsNeedItOn() {
		assertEquals(main.getString(R.string.additional_sms_security_disabled), text(R.id.additionalSMSSecurityText));
		click(R.id.additionalSMSSecurityCheck);
		assertTrue(prefs.getBoolean("additional_sms_security", false));

		click(R.id.enableDisableCheck);
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("on", prefs.getString("enableDisable", "on"));
		click(R.id.enableDisableCheck);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("off", prefs.getString("enableDisable", "on"));
		assertFalse(prefs.getBoolean("additional_sms_security", true));
		assertFalse(prefs.getBoolean("enableDisableMMSService", true));
		assertEquals(main.getString(R.string.SMS_MMS_Filtering_Disabled), text(R.id.enableDisableText));

		click(R.id.enableDisableMMSServiceCheck);
		click(R.id.additionalSMSSecurityCheck);
		assertEquals(main.getString(R.string.please_enable_sms_mms_first), toast());
		assertFalse(prefs.getBoolean("enableDisableMMSService", true) || prefs.getBoolean("additional_sms_security", true));

		click(R.id.enableDisableCheck);
		click(R.id.enableDisableMMSServiceCheck);
		assertTrue(prefs.getBoolean("enableDisableMMSService", false));
		click(R.id.enableDisableMMSServiceCheck);
		press(AlertDialog.BUTTON_POSITIVE);
		assertFalse(prefs.getBoolean("enableDisableMMSService", true));
		assertEquals(main.getString(R.string.MMS_Service_Filtering_Disabled), text(R.id.enableDisableMMSServiceText));
	}

	@Test
	public void everyDescriptionRowOpensAndCloses() {
		String[] toggles = { "enableDisableDescriptionToggle", "additionalSMSSecurityDescriptionToggle",
				"enableDisableMMSServiceDescriptionToggle", "dialerKillerToggle", "icsPreparerToggle", "dummyTextsDescriptionToggle",
				"globalRegularContactNotificationsDescriptionToggle", "regularContactNotificationsVibrationDescriptionToggle",
				"regularContactNotificationsSoundDescriptionToggle", "shadyContactNotificationsVibrationDescriptionToggle",
				"shadyContactNotificationsSoundDescriptionToggle", "customNotificationSoundDescriptionToggle",
				"customNotificationSound2DescriptionToggle", "shadyNotificationLedDescriptionToggle",
				"regularNotificationLedDescriptionToggle", "customShadyLedColorDescriptionToggle",
				"customRegularLedColorDescriptionToggle", "missedCallNotificationsDescriptionToggle",
				"disableRegularNotificationTextDescriptionToggle", "disableRegularNotificationBodyDescriptionToggle",
				"customNotificationIconDescriptionToggle", "recoveryPhraseDescriptionToggle" };
		String[] rows = { "enable_disable_description_row", "additional_sms_security_description_row",
				"enable_disable_mms_service_description_row", "dialer_killer_row", "ics_preparer_row", "dummy_texts_description_row",
				"global_regular_contact_notifications_description_row", "regular_contact_notifications_vibration_description_row",
				"regular_contact_notifications_sound_description_row", "shady_contact_notifications_vibration_description_row",
				"shady_contact_notifications_sound_description_row", "custom_notification_sound_description_row",
				"custom_notification_sound2_description_row", "shady_notification_led_description_row",
				"regular_notification_led_description_row", "custom_shady_led_color_description_row",
				"custom_regular_led_color_description_row", "missed_call_notifications_description_row",
				"regular_notifications_title_description_row", "regular_notifications_body_description_row",
				"custom_notification_icon_description_row", "recovery_phrase_description_row" };
		for (int i = 0; i < toggles.length; i++) {
			View row = main.findViewById(id(rows[i]));
			click(id(toggles[i]));
			assertEquals(rows[i], View.VISIBLE, row.getVisibility());
			TextView description = (TextView) ((android.widget.TableRow) row).getChildAt(0);
			assertTrue(rows[i], description != null && description.isShown() && description.getText().length() > 0);
			click(id(toggles[i]));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
			assertEquals(rows[i], View.GONE, row.getVisibility());
		}
	}

	@Test
	public void eachToggleFlipsItsPreference() {
		String[] checks = { "dialerKillerCheck", "globalRegularContactNotificationsCheck", "regularContactNotificationsVibrationCheck",
				"regularContactNotificationsSoundCheck", "shadyContactNotificationsVibrationCheck", "shadyContactNotificationsSoundCheck",
				"shadyNotificationLedCheck", "regularNotificationLedCheck", "missedCallNotificationsCheck",
				"disableRegularNotificationTextCheck", "disableRegularNotificationBodyCheck", "customNotificationIconCheck" };
		String[] keys = { "dialerkiller", "globalJustNonBlacklistNotifications", "globalVibration", "globalSounds",
				"blacklistVibration", "blacklistSounds", "shadyNotificationLed", "regularNotificationLed", "missedCallNotifications",
				"disableRegularNotificationTextText", "disableRegularNotificationBodyText", "customNotificationIcon" };
		for (int i = 0; i < checks.length; i++) {
			int label = id(checks[i].replace("Check", "Text"));
			String shown = text(label);
			click(id(checks[i]));
			assertFalse(keys[i], prefs.getBoolean(keys[i], true));
			assertNotEquals(keys[i], shown, text(label));
			click(id(checks[i]));
			assertTrue(keys[i], prefs.getBoolean(keys[i], false));
			assertEquals(keys[i], shown, text(label));
		}
	}

	@Test
	public void icsPreparerEnablesTheLauncherAlias() {
		click(R.id.icsPreparerCheck);
		assertEquals(main.getString(R.string.ics_preparer_processed), toast());
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, main.getPackageManager()
				.getComponentEnabledSetting(new ComponentName(main, main.getPackageName() + ".Launcher")));
	}

	@Test
	public void typedTextsAreSavedAndDummyTextsShowTheirRow() {
		click(R.id.dummyCheck);
		assertEquals("on", prefs.getString("dummyText", "off"));
		assertEquals(View.VISIBLE, main.findViewById(R.id.dummyTextRow).getVisibility());

		int[] fields = { R.id.customDummyTextTitle, R.id.customDummyTextBody, R.id.customNotificationTextTitle,
				R.id.customNotificationTextBody, R.id.recoveryPhrase };
		int[] buttons = { R.id.customDummyTitleButton, R.id.customDummyBodyButton, R.id.customNotificationTitleButton,
				R.id.customNotificationBodyButton, R.id.recoveryPhraseButton };
		String[] keys = { "customDummyTextTitle", "customDummyTextBody", "customNotificationTextTitle",
				"customNotificationTextBody", "recoveryPhrase" };
		for (int i = 0; i < fields.length; i++) {
			EditText field = (EditText) main.findViewById(fields[i]);
			field.setText("typed " + i);
			click(buttons[i]);
			assertEquals("typed " + i, prefs.getString(keys[i], null));
			assertEquals("typed " + i, field.getHint().toString());
		}
		assertEquals(main.getString(R.string.Recovery_Phrase_Set), toast());
	}

	@Test
	public void regularSoundIsPickedWithTheRingtonePicker() {
		click(R.id.customNotificationSound2Check);
		assertTrue(prefs.getBoolean("customNotificationSound2OnOff", false));
		ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());
		assertEquals(23, picker.requestCode & 0xffff);

		shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK,
				new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri.parse("content://media/tone/7")));
		assertEquals("content://media/tone/7", prefs.getString("notificationSound2", null));

		shadowOf(main).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
		assertFalse(prefs.getBoolean("customNotificationSound2OnOff", true));
		assertEquals(main.getString(R.string.Custom_Regular_Contact_Notification_Sound_Default), text(R.id.customNotificationSoundText2));
	}

	@Test
	public void ledColoursArePickedFromTheList() {
		click(R.id.customShadyLedColorCheck);
		press(AlertDialog.BUTTON_POSITIVE);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertTrue(prefs.getBoolean("customShadyLedColor", false));
		assertEquals("Red", prefs.getString("shadyLedColor", null));

		click(R.id.customRegularLedColorCheck);
		press(AlertDialog.BUTTON_POSITIVE);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		assertEquals("Yellow", prefs.getString("regularLedColor", null));

		click(R.id.customShadyLedColorCheck);
		assertFalse(prefs.getBoolean("customShadyLedColor", true));
		assertEquals(main.getString(R.string.Shady_LED_Color_Off), text(R.id.customShadyLedColorText));
	}

	@Test
	public void bothIconGridsStoreAndMarkTheTappedCell() {
		String[] grids = { "customNotificationIcon", "customShadyNotificationIcon" };
		String[] keys = { "notificationIcon", "shadyNotificationIcon" };
		for (int g = 0; g < 2; g++) {
			for (int n = 1; n <= 24; n++) {
				click(id(grids[g] + cell(n)));
				assertEquals(grids[g] + n, n, prefs.getInt(keys[g], 0));
				for (int m = 1; m <= 24; m++) {
					View selection = main.findViewById(id(grids[g] + "Selection" + cell(m)));
					assertEquals(grids[g] + n + "/" + m, m == n, selection.getBackground() != null);
				}
			}
		}
	}

	/**
	 * Maps cell numbers 1..24 to id suffixes: 1 to 4 are plain, later cells are row_column with
	 * four per row, e.g. n = 5 gives (8 / 4) = 2 and (4 % 4 + 1) = 1, so "2_1", and n = 24 gives
	 * "6_4".
	 */
	private static String cell(int n) {
		return n <= 4 ? "" + n : (n + 3) / 4 + "_" + ((n - 1) % 4 + 1);
	}

	@Test
	public void installedPackIsDetectedAndTheOthersAreOfferedInTheStore() {
		PackageInfo pack = new PackageInfo();
		pack.packageName = "com.project.iconpack2";
		shadowOf(main.getPackageManager()).installPackage(pack);
		controller.pause().stop().restart().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(main.getString(R.string.pack_detected), toast());
		assertTrue(prefs.getBoolean("iconPack2", false));
		assertEquals(View.VISIBLE, main.findViewById(R.id.iconPack2RegularIcons).getVisibility());

		click(R.id.iconPack1ShadyButton);
		assertEquals(Uri.parse("market://details?id=com.project.iconpack1"), shadowOf(main).getNextStartedActivity().getData());
		assertEquals(main.getString(R.string.while_shopping), toast());
		assertTrue(main.isFinishing());
	}

	@Test
	public void resetToDefaultsClearsThePreferences() {
		prefs.edit().putString("enableDisable", "off").commit();
		shadowOf(main).clickMenuItem(R.id.reset_settings_to_default);
		shadowOf(Looper.getMainLooper()).idle();
		press(AlertDialog.BUTTON_POSITIVE);
		assertFalse(prefs.contains("enableDisable"));
		assertEquals(main.getString(R.string.preferences_successfully_reset), toast());
	}

	@Test
	public void contactListIsExportedByEmail() {
		int contact = ContactInserter.insertNewContact(main);
		rename(contact, "Ann");
		shadowOf(main).clickMenuItem(R.id.backup_contact_list_to_email);
		shadowOf(Looper.getMainLooper()).idle();
		Intent email = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).startsWith("Ann\n"));
	}

	@Test
	public void backupThenRestoreBringsAChangedContactBack() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf(main).clickMenuItem(R.id.Restore_Everything);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(main.getString(R.string.No_Backup_Available), toast());

		int contact = ContactInserter.insertNewContact(main);
		rename(contact, "Ann");
		shadowOf(main).clickMenuItem(R.id.Backup_Everything);
		shadowOf(Looper.getMainLooper()).idle();
		press(AlertDialog.BUTTON_POSITIVE);
		runStartedService(BackupService.class);
		assertTrue(prefs.getBoolean("notify_backup_success", false));
		assertFalse(AppState.getInstance().backingUp);

		rename(contact, "Bob");
		shadowOf(main).clickMenuItem(R.id.Restore_Everything);
		shadowOf(Looper.getMainLooper()).idle();
		press(AlertDialog.BUTTON_POSITIVE);
		runStartedService(RestoreService.class);
		Cursor cursor = main.getContentResolver().query(ContactUris.CONTENT_URI, new String[] { "Name" }, "ContactId=?",
				new String[] { "" + contact }, null);
		cursor.moveToFirst();
		assertEquals("Ann", cursor.getString(0));
		cursor.close();
	}

	/**
	 * Changes only the Name column of one contact row.
	 */
	private void rename(int contact, String name) {
		ContentValues values = new ContentValues();
		values.put("Name", name);
		main.getContentResolver().update(ContactUris.CONTENT_URI, values, "ContactId=?", new String[] { "" + contact });
	}

	/** Starts the service the last dialog asked for, as Android would, and waits until it stops itself. */
	private void runStartedService(Class<? extends Service> type) throws InterruptedException {
		List<Intent> started = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices();
		Intent intent = started.get(started.size() - 1);
		// Resolving the recorded intent first makes the test fail at once if the dialog started a
		// different service.
		assertEquals(type.getName(), main.getPackageManager().resolveService(intent, 0).serviceInfo.name);
		// startCommand(0, 1) passes no flags and start id 1, as the first start of a service
		// would.
		Service service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
		// Polls for up to about 20 seconds, idling the main looper so the service's posted work
		// can run, until it calls stopSelf.
		for (int i = 0; i < 2000 && !shadowOf(service).isStoppedBySelf(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(shadowOf(service).isStoppedBySelf());
	}
}
