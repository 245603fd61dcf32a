/*
 * Saves the number typed in the custom contact field as the customSendToVoicemailContact
 * preference, unless allToVoiceMail is on, in which case only a toast is shown. After a non-empty
 * save the field is cleared and its hint shows the stored value. The soft keyboard is hidden on
 * every path.
 */
package com.project.memoryerrorthree;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

class DummyContactSaveClickListener implements View.OnClickListener {

	final CallFiltersFragment owner;

	DummyContactSaveClickListener(CallFiltersFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View view) {
		boolean saved;
		int attempts;
		if (!PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences.getBoolean("allToVoiceMail", false)) {
			String dummyNumber = owner.customContactEditText.getText()
					.toString();
			// An empty field stores nothing and shows no toast, but the keyboard is still hidden
			// below.
			if (!dummyNumber.equals("")) {
				// The value goes through owner.removeChar with the single-quote character, and
				// that result is both what is stored and what the hint shows.
				dummyNumber = owner.removeChar(dummyNumber, '\'');
				saved = false;
				attempts = 0;
				// Up to five commits are tried, stopping at the first one that succeeds.
				while (!saved && attempts < 5) {
					SharedPreferences.Editor prefsEdit = PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences
							.edit();
					prefsEdit.putString(
							"customSendToVoicemailContact",
							dummyNumber);
					saved = prefsEdit.commit();
					++attempts;
				}
				owner.customContactEditText.setText("");
				// Putting the saved value in the hint keeps the current contact visible once the
				// text has been cleared.
				owner.customContactEditText.setHint(dummyNumber);
				owner.showToast(
						ResourcesHolder.getInstance(owner.activity.getApplicationContext()).resources
								.getString(R.string.dummy_contact_set),
						owner.activity);
			}
			((InputMethodManager) owner.activity
					.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(owner.customContactEditText
							.getWindowToken(), 0);
		} else {
			owner.showToast(
					ResourcesHolder.getInstance(owner.activity.getApplicationContext()).resources
							.getString(R.string.Disable_Send_To_Voicemail_First),
					owner.activity);
			((InputMethodManager) owner.activity
					.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(owner.customContactEditText
							.getWindowToken(), 0);
		}
	}
}
