/*
 * When clicked, saves the text typed into the dummy title field as customDummyTextTitle. It
 * follows the same order as the body listener: hide the keyboard, store the text, clear the field,
 * show the saved text as the hint, then toast.
 */
package com.project.memoryerrorthree;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.Editable;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

class SetDummyTextTitleListener implements OnClickListener {

	final MainSettingsFragment settings;

	SetDummyTextTitleListener(MainSettingsFragment aSettings) {
		settings = aSettings;
	}

	@Override
	public void onClick(View v) {
		// Use this to close the soft keyboard.
		InputMethodManager imm = (InputMethodManager) settings.activity
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(settings.customNotificationTextTitle.getWindowToken(),
				0);

		// Save the data.
		Editable setCustomDummyTitle = settings.customDummyTextTitle.getText();

		// Up to five commit attempts, stopping at the first success; the field is cleared and the
		// toast shown even if all of them fail.
		boolean result = false;
		int i = 0;
		while (result == false && i < 5) {
			SharedPreferences.Editor editor = PreferencesHolder.getInstance(
					settings.activity.getApplicationContext()).preferences.edit();
			editor.putString("customDummyTextTitle", setCustomDummyTitle.toString());
			result = editor.commit();
			i++;
		}

		// Clearing the field after the commit makes the hint the only place the saved title stays
		// visible.
		settings.customDummyTextTitle.setText("");
		settings.customDummyTextTitle.setHint(setCustomDummyTitle.toString());
		Toast.makeText(
				settings.activity,
				ResourcesHolder.getInstance(settings.activity.getApplicationContext()).resources
						.getString(R.string.Title_Set), Toast.LENGTH_SHORT)
				.show();
	}

}
