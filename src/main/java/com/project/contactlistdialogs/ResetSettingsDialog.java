/*
 * Asks the user to confirm resetting settings to their defaults. Continue runs a
 * ResetPreferencesListener bound to this fragment, and Cancel has no listener.
 */
package com.project.contactlistdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

public class ResetSettingsDialog extends DialogFragment {

	public static ResetSettingsDialog newInstance() {
		return new ResetSettingsDialog();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		IconAlertDialogBuilder builder = new IconAlertDialogBuilder(getActivity());

		builder.setTitle(ResourcesHolder.getInstance(getActivity().getApplicationContext())
				.resources.getString(R.string.Warning));
		builder.setMessage(ResourcesHolder.getInstance(getActivity().getApplicationContext())
				.resources.getString(R.string.reset_settings_to_default_message));
		
		builder.setPositiveButton(ResourcesHolder.getInstance(getActivity().getApplicationContext())
				.resources.getString(R.string.Continue), new ResetPreferencesListener(this));
		// With a null listener, the Cancel button only closes the dialog, because AlertDialog
		// buttons dismiss it on their own.
		builder.setNegativeButton(ResourcesHolder.getInstance(getActivity().getApplicationContext())
				.resources.getString(R.string.Cancel),null);
		return builder.create();
	}

}
