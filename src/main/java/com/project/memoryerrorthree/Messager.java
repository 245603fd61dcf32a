/*
 * Runs the conversation screen for one contact, whose id comes from the "contactId" extra.
 * onCreate copies that contact's row into contactData and builds the composer, send, style and
 * list helpers from it, so the map must be filled before any helper is made. onStart reloads the
 * shared MessageCache, watches the messages provider and loads the wallpaper; onStop undoes the
 * watch and drops the wallpaper image. onPause writes back the draft and clears the new-message
 * flag. Most settings menu items reread the contact row first, so their dialogs open with values
 * saved since onCreate.
 */
package com.project.memoryerrorthree;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.project.contactlistdialogs.ChangeLogDialogFragment;
import com.project.messaging.AttachmentLoader;
import com.project.messaging.MessageCache;
import com.project.messaging.MessageComposer;
import com.project.messaging.MessageStyler;
import com.project.messaging.SendController;
import com.project.app.storage.AppState;
import com.project.app.storage.ResourcesHolder;
import com.project.database.ContactUris;
import com.project.database.MessageContract;
import com.project.memoryerrorthree.base.BaseFragmentActivity;
import com.project.messageradaper.MessageAdapter;
import com.project.messagerdialogs.BackgroundPickerDialog;
import com.project.messagerdialogs.FontPickerDialog;
import com.project.messagerdialogs.FontSizeDialog;
import com.project.messagerdialogs.KeyboardCloseDialog;
import com.project.messagerdialogs.KeyboardStyleDialog;
import com.project.messagerdialogs.MessageWidthDialog;
import com.project.messagerdialogs.NotificationGraphicsDialog;
import com.project.messagerdialogs.ReportTypeDialog;
import com.project.messagerdialogs.SmileyDialog;
import com.project.messagerdialogs.ThemePickerDialog;
import com.project.messagerdialogs.ThreadOptionsDialog;
import com.project.messagerdialogs.TimeFormatDialogFragment;
import com.project.receivers.ReceiverFactory;
import com.project.util.SmileyParser;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

public class Messager extends BaseFragmentActivity {

	private ActionBar actionBar;
	private MessageAdapter messageAdapter;
	/**
	 * Filled by loadContact with Integer and String values under fixed string keys; every reader
	 * casts each value back to the type its column had.
	 */
	@SuppressWarnings("rawtypes")
	Map contactData;
	/**
	 * Created with the activity on the main thread and passed to the content observer, so its
	 * callbacks run there.
	 */
	private Handler handler = new Handler();
	private BroadcastReceiver screenOffReceiver;
	private MessagesContentObserver messageObserver;
	private EditText messageEdit;
	private ImageView wallpaperView;
	private ListView messageList;
	Exception lastException;

	private void findViews() {
		wallpaperView = (ImageView) findViewById(R.id.messager_wallpaper);
		messageList = (ListView) findViewById(R.id.messagerView);
		messageEdit = (EditText) findViewById(R.id.messagerEdit);
	}

	private void initContactData() {
		// A missing extra gives id 0; if no row matches, the map holds only contactId and every
		// other key reads as null.
		contactData = new HashMap();
		contactData.put("contactId", getIntent().getIntExtra("contactId", 0));
		loadContact((Integer) contactData.get("contactId"));
	}

	/**
	 * Copies one contact row into contactData; it is called again before most settings dialogs, so
	 * each call overwrites the previous values in place.
	 */
	private void loadContact(int contactId) {
		Cursor contactsCursor = getContentResolver().query(ContactUris.CONTENT_URI, null, "ContactId='" + contactId + "'", null, null);

		if (contactsCursor == null || !contactsCursor.moveToFirst()) {
		} else {
			contactData.put("signature", contactsCursor.getString(contactsCursor.getColumnIndex("SignatureText")).intern());
			contactData.put("cellphone", contactsCursor.getString(contactsCursor.getColumnIndex("Cellphone")).intern());
			contactData.put("background", contactsCursor.getInt(contactsCursor.getColumnIndex("Background")));
			contactData.put("backgroundSDPath", contactsCursor.getString(contactsCursor.getColumnIndex("BackgroundSDFilepath")));
			contactData.put("theme", contactsCursor.getInt(contactsCursor.getColumnIndex("Theme")));
			contactData.put("iColor", contactsCursor.getInt(contactsCursor.getColumnIndex("Iphone_Colors")));
			contactData.put("sentReports", contactsCursor.getInt(contactsCursor.getColumnIndex("SentReports")));
			contactData.put("deliveryReports", contactsCursor.getInt(contactsCursor.getColumnIndex("DeliveryReports")));
			contactData.put("keyboardStyle", contactsCursor.getInt(contactsCursor.getColumnIndex("KeyboardStyle")));
			contactData.put("font", contactsCursor.getInt(contactsCursor.getColumnIndex("Font")));
			contactData.put("fontSize", contactsCursor.getInt(contactsCursor.getColumnIndex("FontSize")));
			contactData.put("fullWidth", contactsCursor.getInt(contactsCursor.getColumnIndex("FullWidth")));
			contactData.put("hourFormat", contactsCursor.getInt(contactsCursor.getColumnIndex("HourFormat")));
			contactData.put("name", contactsCursor.getString(contactsCursor.getColumnIndex("Name")));
			// Same columns as "sentReports" and "deliveryReports"; SendController reads this
			// singular pair and ReportTypeDialog reads the plural one.
			contactData.put("sentReport", contactsCursor.getInt(contactsCursor.getColumnIndex("SentReports")));
			contactData.put("receivedReport", contactsCursor.getInt(contactsCursor.getColumnIndex("DeliveryReports")));
			contactData.put("draft", contactsCursor.getString(contactsCursor.getColumnIndex("DraftMessage")));
		}

		// The cursor is closed once the values are copied out; the map keeps no reference to it.
		if (contactsCursor == null || contactsCursor.isClosed()) {
		} else {
			contactsCursor.close();
		}
	}

	/**
	 * Empties the shared cache, refills it with this contact's messages and tells the adapter to
	 * redraw; a failure is only printed, and the list is then not redrawn.
	 */
	final void refreshMessages() {
		try {
			MessageCache.getInstance().clear();
			MessageCache.getInstance().loadMessages(this, (Integer) contactData.get("contactId"));
			messageAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The receiver is registered only for ACTION_SCREEN_OFF and is unregistered in onDestroy.
	 */
	private void registerScreenReceiver() {
		ReceiverFactory screenOffFactory = new ReceiverFactory();
		screenOffReceiver = screenOffFactory.createReceiver(this);
		registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	/**
	 * Shows the logo, with no title and no up arrow.
	 */
	private void setupActionBar() {
		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
	}

	/**
	 * Every helper reads its settings from contactData, so this must run after initContactData;
	 * the list fills upward from its bottom edge.
	 */
	private void setupFragments() {
		new MessageComposer().setupComposer(this, (Integer) contactData.get("contactId"), (String) contactData.get("name"),
				(String) contactData.get("draft"));
		new SendController().setup(this, (Integer) contactData.get("contactId"), (String) contactData.get("signature"),
				(String) contactData.get("cellphone"), (Integer) contactData.get("sentReport"), (Integer) contactData.get("receivedReport"));
		new MessageStyler().applyStyle(this, (Integer) contactData.get("theme"), (Integer) contactData.get("iColor"),
				(Integer) contactData.get("keyboardStyle"), (Integer) contactData.get("font"), (Integer) contactData.get("fontSize"));
		messageAdapter = new MessageAdapter(this, (Integer) contactData.get("contactId"), contactData);
		messageList.setAdapter(messageAdapter);
		messageList.setStackFromBottom(true);
	}

	/**
	 * Rebuilt on every onStart, since onStop clears the image from wallpaperView.
	 */
	final void loadWallpaper() {
		new AttachmentLoader(this, wallpaperView, (Integer) contactData.get("background"), (String) contactData.get("backgroundSDPath"),
				(Integer) contactData.get("theme"));
	}

	/**
	 * Returns whether the mode was on, turning it off with a toast. onBackPressed uses the result,
	 * so a back press while the mode is on only ends it and a second press closes the screen.
	 */
	private boolean dismissTtdMode() {
		boolean hadTtdMode = AppState.getInstance().ttdMode;
		if (hadTtdMode) {
			AppState.getInstance().ttdMode = false;
			Toast.makeText(this, ResourcesHolder.getInstance(getApplicationContext()).resources.getString(R.string.ttdmode_disabled), Toast.LENGTH_SHORT).show();
		}
		return hadTtdMode;
	}

	/**
	 * The text is written even when empty, so clearing the input also clears the stored draft; the
	 * toast appears only for non-empty text.
	 */
	private void saveDraft() {
		int tries = 0;
		String messageDraft = messageEdit.getText().toString();
		if (!messageDraft.equals("")) {
			Toast.makeText(this, ResourcesHolder.getInstance(getApplicationContext()).resources.getString(R.string.Draft_Message_Saved), Toast.LENGTH_SHORT).show();
		}
		ContentValues contactValues = new ContentValues();
		contactValues.put("DraftMessage", messageDraft);
		int updateCount = 0;
		// Repeats the update while it changes no rows, at most 10 calls; when no row matches the
		// contact id, all 10 run and the draft is not stored.
		while (updateCount == 0 && tries < 10) {
			updateCount = getContentResolver().update(ContactUris.CONTENT_URI, contactValues, "ContactId='" + (Integer) contactData.get("contactId")
					+ "'", null);
			tries++;
		}
	}

	/**
	 * Sets NewMessage to 0 on the contact row, with the same retry of up to 10 updates as
	 * saveDraft.
	 */
	private void clearNewMessageFlag() {
		int tries = 0;
		ContentValues contactValues = new ContentValues();
		contactValues.put("NewMessage", 0);
		int updateCount = 0;
		while (updateCount == 0 && tries < 10) {
			updateCount = getContentResolver().update(ContactUris.CONTENT_URI, contactValues, "ContactId='" + (Integer) contactData.get("contactId")
					+ "'", null);
			tries++;
		}
	}

	/**
	 * A new observer is created on each onStart and unregistered in onStop; passing true also
	 * reports changes on any URI below MessageContract.CONTENT_URI.
	 */
	private void registerObserver() {
		messageObserver = new MessagesContentObserver(this, handler);
		getContentResolver().registerContentObserver(MessageContract.CONTENT_URI, true, messageObserver);
	}

	/**
	 * Closes the given activity and opens ExceptionHandler with the changelog title, a blank line
	 * and the full stack trace in the "exception" extra. It is static and accepts any
	 * FragmentActivity.
	 */
	public static void reportException(FragmentActivity context, Exception e) {
		context.finish();
		Intent i = new Intent(context, ExceptionHandler.class);
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		String reportedException = ChangeLogDialogFragment.changeLogTitle + "\n\n" + sw.toString();
		pw.close();
		i.putExtra("exception", reportedException);
		context.startActivity(i);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.messager_activity, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Settings cases reread the contact row first, so each dialog starts from the values
		// currently stored for the contact, including changes made by an earlier dialog. Any
		// exception goes to reportException, which closes this screen.
		try {
			switch (item.getItemId()) {
			case R.id.set_theme:
				loadContact((Integer) contactData.get("contactId"));
				ThemePickerDialog.newInstance((Integer) contactData.get("contactId"), (Integer) contactData.get("iColor"), (Integer) contactData.get("theme"))
						.show(getSupportFragmentManager(), ThemePickerDialog.class.getName());
				return true;
			case R.id.Keyboard_Style:
				loadContact((Integer) contactData.get("contactId"));
				new KeyboardStyleDialog(this, (EditText) findViewById(R.id.messagerEdit), (Integer) contactData.get("contactId"),
						(Integer) contactData.get("keyboardStyle")).show();
				return true;
			case R.id.Width:
				loadContact((Integer) contactData.get("contactId"));
				MessageWidthDialog.newInstance((Integer) contactData.get("contactId"), (Integer) contactData.get("fullWidth")).show(getSupportFragmentManager(),
						MessageWidthDialog.class.getName());
				return true;
			case R.id.Font:
				loadContact((Integer) contactData.get("contactId"));
				FontPickerDialog.newInstance((Integer) contactData.get("font"), (Integer) contactData.get("contactId")).show(getSupportFragmentManager(), FontPickerDialog.class.getName());
				return true;
			case R.id.Font_Size:
				loadContact((Integer) contactData.get("contactId"));
				FontSizeDialog.newInstance((Integer) contactData.get("contactId"), (Integer) contactData.get("fontSize")).show(getSupportFragmentManager(), FontSizeDialog.class.getName());
				return true;
			case R.id.Background:
				loadContact((Integer) contactData.get("contactId"));
				CharSequence[] options = { ResourcesHolder.getInstance(getApplicationContext()).resources.getString(R.string.From_SD_Card),
						ResourcesHolder.getInstance(getApplicationContext()).resources.getString(R.string.Default),
						ResourcesHolder.getInstance(getApplicationContext()).resources.getString(R.string.Black),
						ResourcesHolder.getInstance(getApplicationContext()).resources.getString(R.string.flikie_wallpaper) };
				BackgroundPickerDialog backgroundPickerDialog = new BackgroundPickerDialog(this, wallpaperView, (Integer) contactData.get("contactId"),
						(Integer) contactData.get("background"), (Integer) contactData.get("theme"), (String) contactData.get("backgroundSDPath"),
						options);
				backgroundPickerDialog.show();
				return true;
			case R.id.Close_Messager:
				finish();
				Main.applyTransitionAnimation(this);
				return true;
			case R.id.auto_closing_keyboard:
				KeyboardCloseDialog.newInstance().show(getSupportFragmentManager(), KeyboardCloseDialog.class.getName());
				return true;
			case R.id.up:
				messageList.setSelection(0);
				return true;
			case R.id.down:
				// The last index is count - 1; for 50 items this selects position 49.
				messageList.setSelection(messageList.getCount() - 1);
				return true;
			case R.id.send_mms:
				Toast.makeText(this, ResourcesHolder.getInstance(getApplicationContext()).resources.getString(R.string.Outgoing_MMS_Isnt_Filtered), Toast.LENGTH_SHORT)
						.show();
				Toast.makeText(this, ResourcesHolder.getInstance(getApplicationContext()).resources.getString(R.string.Please_Delete_Manually), Toast.LENGTH_SHORT)
						.show();
				// Hands off to whichever app handles the mmsto: scheme, addressed to the contact's
				// cellphone number.
				Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mmsto:" + contactData.get("cellphone")));
				startActivity(intent);
				return true;
			case R.id.smileys:
				new SmileyDialog(this, (EditText) findViewById(R.id.messagerEdit)).show();
				return true;
			case R.id.time_format:
				loadContact((Integer) contactData.get("contactId"));
				TimeFormatDialogFragment.newInstance((Integer) contactData.get("contactId"), (Integer) contactData.get("hourFormat")).show(getSupportFragmentManager(),
						TimeFormatDialogFragment.class.getName());
				return true;
			case R.id.export_delete:
				loadContact((Integer) contactData.get("contactId"));
				ThreadOptionsDialog.newInstance((Integer) contactData.get("contactId"), (String) contactData.get("name"), (Integer) contactData.get("hourFormat"))
						.show(getSupportFragmentManager(), ThreadOptionsDialog.class.getName());
				return true;
			case R.id.reports:
				loadContact((Integer) contactData.get("contactId"));
				ReportTypeDialog
						.newInstance((Integer) contactData.get("contactId"), (Integer) contactData.get("sentReports"), (Integer) contactData.get("deliveryReports"))
						.show(getSupportFragmentManager(), ReportTypeDialog.class.getName());
				return true;
			case R.id.notification_graphics:
				// Opens without rereading the contact row, since it receives only the id.
				NotificationGraphicsDialog.newInstance((Integer) contactData.get("contactId")).show(getSupportFragmentManager(), NotificationGraphicsDialog.class.getName());
				return true;
			default:
				return false;
			}
		} catch (Exception e) {
			reportException(this, e);
		}
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Handles only request 14 returning Activity.RESULT_OK (-1). The download runs on a new
		// thread and is given a Handler made here on the main thread, together with the save and
		// error tasks.
		if ((resultCode == -1) && (requestCode == 14)) {
			try {
				Toast.makeText(this, ResourcesHolder.getInstance(getApplicationContext()).resources.getString(R.string.generating_background), Toast.LENGTH_LONG)
						.show();
				Handler handler = new Handler();
				ErrorToastTask errorTask = new ErrorToastTask(this);
				BackgroundSaveTask backgroundTask = new BackgroundSaveTask(this);
				BackgroundDownloadTask mProgressManager = new BackgroundDownloadTask(this, intent, handler, backgroundTask, errorTask);
				new Thread(mProgressManager).start();
			} catch (Exception e) {
				reportException(this, e);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// When dismissTtdMode ends the mode, the screen stays open; any exception is wrapped in a
		// new Exception before it is reported.
		try {
			boolean disabledTtdMode = dismissTtdMode();
			if (!disabledTtdMode) {
				finish();
				Main.applyTransitionAnimation(this);
			}
		} catch (Exception e) {
			reportException(this, new Exception(e));
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Reloads the cache and redraws the list after any configuration change delivered here.
		refreshMessages();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; the spinner is then hidden
		// until something turns it on.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.messager);
		setProgressBarIndeterminateVisibility(false);
		// Order matters here: the views and contactData must exist before setupFragments binds the
		// adapter to messageList. Any failure on the way, even an Error, closes the screen without
		// a message.
		try {
			findViews();
			initContactData();
			registerScreenReceiver();
			setupFragments();
			setupActionBar();
		} catch (Throwable t) {
			finish();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Null when onCreate failed before registering it.
			if (screenOffReceiver != null) {
				unregisterReceiver(screenOffReceiver);
			}
			// The shared message cache stays: a restarted screen in front has already reloaded it
			// in onStart. The smiley parser is released.
			SmileyParser.getInstance(this).clearInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Drops the shared message cache; the next onStart or refreshMessages loads it again.
		MessageCache.getInstance().release();
		System.gc();
	}

	@Override
	public void onPause() {
		super.onPause();
		try {
			// Runs on every pause, so leaving the screen clears NewMessage, stores the draft and
			// ends ttd mode; the notification with id 500000 is cancelled too.
			clearNewMessageFlag();
			saveDraft();
			dismissTtdMode();
			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.cancel(500000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		try {
			// Reloads messages before the observer is registered and loads the wallpaper last; any
			// failure closes the screen through reportException.
			refreshMessages();
			registerObserver();
			loadWallpaper();
		} catch (Exception e) {
			reportException(this, new Exception(e));
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		try {
			// Matches registerObserver in onStart; clearing the drawable lets the wallpaper bitmap
			// go while the screen is hidden.
			getContentResolver().unregisterContentObserver(messageObserver);
			wallpaperView.setImageDrawable(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
