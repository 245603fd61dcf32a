/*
 * Saves the recovery phrase field when its button is tapped. The keyboard is hidden, the phrase is
 * committed to preferences with up to five attempts, the field is emptied, and a confirmation
 * toast is shown.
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
 * Saves the typed phrase under "recoveryPhrase", then shows it as the field's hint (twin of
 * CustomNotificationTextClickListener).
 */
class RecoveryPhraseSaveListener implements View.OnClickListener {
	RecoveryPhraseSaveListener(final MainSettingsFragment fragment) {
		settingsFragment = fragment;
	}

	final MainSettingsFragment settingsFragment;
	@Override
	public void onClick(final View v) {
		((InputMethodManager) settingsFragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE))
			.hideSoftInputFromWindow(settingsFragment.recoveryPhrase.getWindowToken(), 0);

		// Read before the field is cleared below, so an empty field stores an empty phrase.
		final String text = settingsFragment.recoveryPhrase.getText().toString();

		for (int i = 0, success = 0; success == 0 && i < 5; i++) {
			SharedPreferences.Editor edit = PreferencesHolder.getInstance(settingsFragment.activity.getApplicationContext()).preferences.edit();
			edit.putString("recoveryPhrase", text);
			success = edit.commit() ? 1 : 0;
		}

		settingsFragment.recoveryPhrase.setText("");
		// The hint keeps the saved phrase visible while the field itself is empty.
		settingsFragment.recoveryPhrase.setHint(text);

		Toast.makeText(settingsFragment.activity,
			ResourcesHolder.getInstance(settingsFragment.activity.getApplicationContext()).resources.getString(R.string.Recovery_Phrase_Set),
			Toast.LENGTH_SHORT).show();
	}
}
