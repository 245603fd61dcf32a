/*
 * Builds the backup confirmation dialog with the logo icon and a localized title and message.
 * Continue hands off to StartBackupClickListener, and Close dismisses without further action.
 */
package com.project.contactlistdialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

public class BackupEverythingDialogFragment extends DialogFragment {

	public BackupEverythingDialogFragment() {
 	    // Empty constructor required for DialogFragment
	}

	/**
	 * No arguments are stored, so the dialog content depends only on string resources.
	 */
	public static BackupEverythingDialogFragment newInstance() {
	    return new BackupEverythingDialogFragment();
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Uses the plain AlertDialog.Builder and sets the logo icon itself instead of going
		// through IconAlertDialogBuilder.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setIcon(R.drawable.logo);
		builder.setTitle(ResourcesHolder.getInstance(getActivity().
				getApplicationContext()).resources.getString(R.string.Backup_Everything));
		builder.setMessage(ResourcesHolder.getInstance(getActivity().
				getApplicationContext()).resources.getString(R.string.Backup_Everything_Message));
		builder.setPositiveButton(ResourcesHolder.getInstance(getActivity().
				getApplicationContext()).resources.getString(R.string.Continue), 
				new StartBackupClickListener(this));
		// Close has no listener, so pressing it only dismisses the dialog.
		builder.setNegativeButton(ResourcesHolder.getInstance(getActivity().
				getApplicationContext()).resources.getString(R.string.Close), null);
		return builder.create();
	}
}
