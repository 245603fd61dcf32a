/*
 * Builds a dialog that offers to export one contact's thread. The positive button runs
 * ExportSmsClickListener and the neutral button runs ExportMmsClickListener; each gets the
 * fragment so it can read the contactId, ourFormat and name fields. Those fields are copied from
 * the argument bundle in onCreateDialog, before the listeners are created.
 */
package com.project.messagerdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

/**
 * Dialog fragment for choosing how to export a thread.
 */
public class ExportDialogFragment extends DialogFragment {
	
	/**
	 * Package-private so the export listeners in this package can read it. It is set only in
	 * onCreateDialog.
	 */
	int contactId;
	
	String name;
	
	/** The hour format. */
	int ourFormat;

	/** The activity. */
	FragmentActivity activity;

	/**
	 * New instance.
	 *
	 * @param contactId the contact id
	 * @param myFormat the hour format
	 * @param name the name
	 * @return the export dialog fragment
	 */
	public static ExportDialogFragment newInstance(int contactId, int myFormat, String name) {
		ExportDialogFragment frag = new ExportDialogFragment();
		Bundle args = new Bundle();
		args.putInt("contact_id", contactId);
		// Stored under "hour_format" and read back into ourFormat. The key name differs from the
		// field name, so both must change together.
		args.putInt("hour_format", myFormat);
		args.putString("name", name);
		frag.setArguments(args);
		return frag;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		this.activity = getActivity();
		
		this.contactId = getArguments().getInt("contact_id");
		// The same key that newInstance wrote is used here; a mismatch would silently yield 0.
		this.ourFormat = getArguments().getInt("hour_format");
		this.name = getArguments().getString("name");

		IconAlertDialogBuilder exportDialog = new IconAlertDialogBuilder(this.activity);

		exportDialog.setTitle(ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.which_type));
		exportDialog.setMessage(ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Export_Thread_Message));
		exportDialog.setPositiveButton(ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.sms), new ExportSmsClickListener(this));
		exportDialog.setNeutralButton(ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.mms), new ExportMmsClickListener(this));
		// A null listener makes Cancel only dismiss the dialog, with no export.
		exportDialog.setNegativeButton(ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Cancel), null);

		return exportDialog.create();
	}
}
