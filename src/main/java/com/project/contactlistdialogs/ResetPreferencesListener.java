package com.project.contactlistdialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

/**
 * Wipes every key in the app's preferences in a single commit, with no retry.
 */
class ResetPreferencesListener implements DialogInterface.OnClickListener {

	final ResetSettingsDialog owner;
	
	ResetPreferencesListener (ResetSettingsDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// Clear shared preferences
		SharedPreferences.Editor editor = 
			PreferencesHolder.getInstance(owner.getActivity().getApplicationContext()).preferences.edit();
		// clear() removes all keys, first_run included, not just the settings shown on screen.
		editor.clear();
		
		// Done editing, commit changes
		boolean result = editor.commit();
		if (result) {
			// finish() only schedules the activity's end, so owner.getActivity() still works for the toast
			// that follows.
			owner.getActivity().finish();
			Toast.makeText(owner.getActivity(), ResourcesHolder.getInstance(
					owner.getActivity().getApplicationContext()).resources.getString(
					R.string.preferences_successfully_reset), Toast.LENGTH_SHORT).show();
		} else {
			// Not able to reset preferences
			Toast.makeText(owner.getActivity(), ResourcesHolder.getInstance(
					owner.getActivity().getApplicationContext()).resources.getString(
					R.string.failed_resetting_preferences), Toast.LENGTH_SHORT).show();
		}
	}
}
