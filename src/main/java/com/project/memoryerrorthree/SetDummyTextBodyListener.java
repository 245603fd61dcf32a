/*
 * When clicked, saves the text typed into the dummy body field as customDummyTextBody. The
 * keyboard is hidden, the text stored, the field cleared with the saved text shown as its hint,
 * and a confirmation toast shown.
 */
package com.project.memoryerrorthree;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

class SetDummyTextBodyListener implements OnClickListener {

	final MainSettingsFragment settings;

	SetDummyTextBodyListener(MainSettingsFragment aSettings) {
		settings = aSettings;
	}

	@Override
	public void onClick(View v) {
		// Use this to close the soft keyboard.
		InputMethodManager imm = (InputMethodManager) settings.activity
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(settings.customDummyTextBody.getWindowToken(),
				0);

		// Save the data.
		String setCustomDummyBody = settings.customDummyTextBody.getText()
				.toString();
		// Up to five commit attempts, stopping at the first success; the toast appears even if all
		// of them fail.
		boolean result = false;
		int i = 0;
		while (result == false && i < 5) {
			SharedPreferences.Editor editor = PreferencesHolder.getInstance(
					settings.activity.getApplicationContext()).preferences.edit();
			editor.putString("customDummyTextBody", setCustomDummyBody);
			result = editor.commit();
			i++;
		}

		// After this the saved text shows only as the hint, so an empty field means nothing new
		// has been typed. An empty input saves an empty string.
		settings.customDummyTextBody.setText("");
		settings.customDummyTextBody.setHint(setCustomDummyBody);
		Toast.makeText(
				settings.activity,
				ResourcesHolder.getInstance(settings.activity.getApplicationContext()).resources
						.getString(R.string.Message_Set), Toast.LENGTH_SHORT)
				.show();

	}

}
