/*
 * Shows one contact's fields and flags. onCreate reads the contactId extra, finds the views, fills
 * them through loadContactData, paints the star-enabled flag from preferences and then attaches a
 * listener per control, each constructed with this activity. Between onStart and onStop, a
 * ContactSettingsObserver watches the contacts Uri and its descendants on the main-thread handler.
 * contactData keeps the sound, vibration and star colour read from the row. The options menu
 * either closes the page with Main's transition or asks before exporting.
 */
package com.project.memoryerrorthree;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;
import com.project.contactlistdialogs.IconAlertDialogBuilder;
import com.project.database.ContactUris;
import com.project.memoryerrorthree.base.BaseFragmentActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings page of one contact (extra "contactId"). Every field is written to the contacts table as
 * it is edited; the labels are reloaded through ContactSettingsObserver while the page is shown.
 */
public class ContactSettings extends BaseFragmentActivity {

	/**
	 * Points at this activity; set in onCreate and used by the listeners to open dialogs and show
	 * toasts.
	 */
	FragmentActivity activity;
	/**
	 * Taken from the "contactId" extra; 0 when the extra is missing.
	 */
	int contactId;
	@SuppressWarnings("rawtypes")
	Map contactData = new HashMap();
	TextView soundText;
	View soundCheck;
	TextView vibrationText;
	View vibrationCheck;
	TextView starText;
	View starButton;
	TextView starEnabledText;
	View starEnabledCheck;
	private ContactSettingsObserver observer;
	/**
	 * Created when the activity is constructed on the main thread, so observer callbacks are
	 * delivered there.
	 */
	private Handler handler = new Handler();

	/**
	 * Reads the contact's row into contactData and shows it. Nothing changes when no row matches.
	 */
	@SuppressWarnings("unchecked")
	static void loadContactData(ContactSettings settings, int contactId) {
		// Selects every column of the rows whose ContactId equals the id, which is passed as a
		// bound argument.
		Cursor cursor = settings.getContentResolver().query(ContactUris.CONTENT_URI, null, "ContactId=?", new String[] { String.valueOf(contactId) }, null);
		// With a null cursor, the views keep their layout text.
		if (cursor == null)
			return;
		// Only the first matching row is read; when no row matches, the cursor is closed and
		// nothing is shown.
		if (cursor.moveToFirst()) {
			// The three settings go into the map first, because showFlag and showStar below read
			// them back from it.
			settings.contactData.put("sound", cursor.getInt(cursor.getColumnIndex("SoundSetting")));
			settings.contactData.put("vibration", cursor.getInt(cursor.getColumnIndex("VibrationSetting")));
			settings.contactData.put("starcolor", cursor.getString(cursor.getColumnIndex("StarColor")));
			// Labels are "<label>: <value>", the form EditSaveListener rewrites after an edit.
			settings.setLabel(R.id.nameText, R.string.Name, cursor.getString(cursor.getColumnIndex("Name")));
			// The cellphone label gets a second line naming what it filters, and the other phone
			// label gets one of its own.
			settings.setLabel(R.id.telephoneText, R.string.Cellphone, cursor.getString(cursor.getColumnIndex("Cellphone")) + "\n" + "SMS and Call Filtering");
			settings.setLabel(R.id.telephoneText2, R.string.Other_Phone, cursor.getString(cursor.getColumnIndex("OtherPhone")) + "\n" + "Only Call Filtering!");
			settings.setLabel(R.id.contactAddressText, R.string.Address, cursor.getString(cursor.getColumnIndex("Address")));
			settings.setLabel(R.id.contactCityText, R.string.City, cursor.getString(cursor.getColumnIndex("City")));
			settings.setLabel(R.id.contactStateText, R.string.State, cursor.getString(cursor.getColumnIndex("State")));
			settings.setLabel(R.id.contactZipText, R.string.Zip, cursor.getString(cursor.getColumnIndex("Zip")));
			settings.setLabel(R.id.emailText, R.string.Email, cursor.getString(cursor.getColumnIndex("Email")));
			settings.setLabel(R.id.birthdayText, R.string.Birthday, cursor.getString(cursor.getColumnIndex("Birthday")));
			settings.setLabel(R.id.noteText, R.string.Note, cursor.getString(cursor.getColumnIndex("Note")));
			// Any non-zero value counts as on; the column default of 1 shows green and the Sound
			// On text.
			settings.showFlag(settings.soundCheck, settings.soundText, (Integer) settings.contactData.get("sound") != 0,
					R.string.Notification_Sound_On, R.string.Notification_Sound_Off);
			settings.showFlag(settings.vibrationCheck, settings.vibrationText, (Integer) settings.contactData.get("vibration") != 0,
					R.string.Notification_Vibration_On, R.string.Notification_Vibration_Off);
			// A colour outside the four known names leaves the star as it was.
			settings.showStar((String) settings.contactData.get("starcolor"));
		}
		cursor.close();
	}

	private String text(int id) {
		// Resources come from the application context through ResourcesHolder.
		return ResourcesHolder.getInstance(getApplicationContext()).resources.getString(id);
	}

	private void setLabel(int viewId, int labelId, String value) {
		((TextView) findViewById(viewId)).setText(text(labelId) + ": " + value);
	}

	private void showFlag(View check, TextView label, boolean on, int onText, int offText) {
		// Uses the same green and red images as CallFiltersFragment.paintRow, but the texts are
		// resource ids looked up here.
		check.setBackgroundResource(on ? R.drawable.green : R.drawable.red);
		label.setText(text(on ? onText : offText));
	}

	/**
	 * Same pictures and texts as StarColorClickListener: a stored "green" shows the blue star.
	 */
	private void showStar(String color) {
		if (color.equals("red")) {
			starButton.setBackgroundResource(R.drawable.btn_star_big_on_red);
			starText.setText(text(R.string.Star_Color_Red));
		} else if (color.equals("green")) {
			starButton.setBackgroundResource(R.drawable.btn_star_big_on_blue);
			starText.setText(text(R.string.Star_Color_Blue));
		} else if (color.equals("white")) {
			starButton.setBackgroundResource(R.drawable.btn_star_big_on_white);
			starText.setText(text(R.string.Star_Color_White));
		} else if (color.equals("gold")) {
			starButton.setBackgroundResource(R.drawable.btn_star_big_on_gold);
			starText.setText(text(R.string.Star_Color_Gold));
		}
	}

	/**
	 * The activity argument is the toast's context; the listeners pass settings.activity.
	 */
	void showToast(String text, FragmentActivity activity) {
		Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Must run before loadContactData and setListeners, which use these fields.
	 */
	private void findViews() {
		soundText = (TextView) findViewById(R.id.soundText);
		soundCheck = findViewById(R.id.soundCheck);
		vibrationText = (TextView) findViewById(R.id.vibrationText);
		vibrationCheck = findViewById(R.id.vibrationCheck);
		starText = (TextView) findViewById(R.id.starText);
		starButton = findViewById(R.id.star);
		starEnabledText = (TextView) findViewById(R.id.starEnabledText);
		starEnabledCheck = findViewById(R.id.starEnabledCheck);
	}

	private void setListeners() {
		findViewById(R.id.nameButton).setOnClickListener(new NameDialogOpenListener(this));
		// Each button opens its own field editor; the cellphone one checks the send-to-voicemail
		// preference first.
		findViewById(R.id.telephoneButton).setOnClickListener(new CellphoneDialogOpenListener(this));
		findViewById(R.id.telephoneButton2).setOnClickListener(new OtherPhoneDialogOpenListener(this));
		findViewById(R.id.emailButton).setOnClickListener(new EmailDialogOpenListener(this));
		findViewById(R.id.birthdayButton).setOnClickListener(new BirthdayDialogClickListener(this));
		findViewById(R.id.noteButton).setOnClickListener(new NoteDialogClickListener(this));
		// The address has no button of its own: each of its four lines opens the address dialog.
		AddressDialogOpenListener addressListener = new AddressDialogOpenListener(this);
		findViewById(R.id.contactAddressText).setOnClickListener(addressListener);
		findViewById(R.id.contactCityText).setOnClickListener(addressListener);
		findViewById(R.id.contactStateText).setOnClickListener(addressListener);
		findViewById(R.id.contactZipText).setOnClickListener(addressListener);
		vibrationCheck.setOnClickListener(new VibrationToggleListener(this));
		soundCheck.setOnClickListener(new SoundSettingToggleListener(this));
		starButton.setOnClickListener(new StarColorClickListener(this));
		starEnabledCheck.setOnClickListener(new StarToggleClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contactsettings);
		activity = this;
		// 0 when the extra is absent; then no row matches, since AUTOINCREMENT ids start at 1.
		contactId = getIntent().getIntExtra("contactId", 0);
		findViews();
		loadContactData(this, contactId);
		// The star flag is app-wide rather than per contact, and it defaults to on.
		boolean starEnabled = PreferencesHolder.getInstance(getApplicationContext()).preferences.getBoolean("star_enabled", true);
		showFlag(starEnabledCheck, starEnabledText, starEnabled, R.string.star_enabled, R.string.star_disabled);
		// When stars are disabled, the whole colour row is hidden.
		findViewById(R.id.star_row).setVisibility(starEnabled ? View.VISIBLE : View.GONE);
		setListeners();
	}

	@Override
	public void onStart() {
		super.onStart();
		// A new observer is made on each start, so the one unregistered in onStop is always the
		// one registered here.
		observer = new ContactSettingsObserver(this, handler);
		getContentResolver().registerContentObserver(ContactUris.CONTENT_URI, true, observer);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Changes made while the page is stopped are not heard; onStart registers a fresh observer
		// but does not reload the row itself.
		getContentResolver().unregisterContentObserver(observer);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.contact_settings_activity, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.save:
			// Fields are already written as they are edited, so Save only closes the page, with
			// the transition applied right after finish.
			finish();
			Main.applyTransitionAnimation(this);
			return true;
		case R.id.export:
			// Yes goes to ExportConfirmListener, and No gets EmptyContactDialogClickListener.
			new IconAlertDialogBuilder(this).setTitle(text(R.string.Export))
					.setPositiveButton(text(R.string.Yes), new ExportConfirmListener(this))
					.setNegativeButton(text(R.string.No), new EmptyContactDialogClickListener(this)).show();
			return true;
		default:
			// Returning false leaves any other item to default handling.
			return false;
		}
	}
}
