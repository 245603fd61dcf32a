/*
 * Saves the text typed in the title field when its button is tapped. The soft keyboard is hidden
 * first, the text is stored in preferences with up to five commit attempts, the field is emptied,
 * and a confirmation toast appears.
 */
package com.project.memoryerrorthree;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

/**
 * Saves the typed title under "customNotificationTextTitle", then shows it as the field's hint (twin of
 * CustomNotificationTextClickListener).
 */
class NotificationTitleSaveListener implements View.OnClickListener {
	NotificationTitleSaveListener(final MainSettingsFragment fragment) {
		settingsFragment = fragment;
	}

	final MainSettingsFragment settingsFragment;
	@Override
	public void onClick(final View v) {
		((InputMethodManager) settingsFragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE))
			.hideSoftInputFromWindow(settingsFragment.customNotificationTextTitle.getWindowToken(), 0);

		// The text is captured before setText("") clears the field. An empty field stores an empty
		// string and leaves an empty hint.
		final String text = settingsFragment.customNotificationTextTitle.getText().toString();

		for (int i = 0, success = 0; success == 0 && i < 5; i++) {
			SharedPreferences.Editor edit = PreferencesHolder.getInstance(settingsFragment.activity.getApplicationContext()).preferences.edit();
			edit.putString("customNotificationTextTitle", text);
			success = edit.commit() ? 1 : 0;
		}

		settingsFragment.customNotificationTextTitle.setText("");
		// With the field now empty, the hint displays the stored title while the field stays ready
		// for new input.
		settingsFragment.customNotificationTextTitle.setHint(text);

		Toast.makeText(settingsFragment.activity,
			ResourcesHolder.getInstance(settingsFragment.activity.getApplicationContext()).resources.getString(R.string.Title_Set),
			Toast.LENGTH_SHORT).show();
	}
}
