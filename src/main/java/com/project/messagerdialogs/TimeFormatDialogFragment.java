/*
 * Shows a single-choice dialog with two time-format labels for one contact, with the current
 * format pre-checked. newInstance packs the contact id and format into arguments, onCreateDialog
 * restores them into fields, and HourFormatListener gets the fragment itself.
 */
package com.project.messagerdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

/**
 * Dialog fragment for choosing the time format.
 */
public class TimeFormatDialogFragment extends DialogFragment {
	
	/**
	 * Package-private so HourFormatListener can read it. It is set in onCreateDialog from
	 * "contact_id".
	 */
	int contactId;
	
	/** The hour format. */
	private int hourFormat;

	/** The activity. */
	FragmentActivity activity;

	/**
	 * New instance.
	 *
	 * @param contactId the contact id
	 * @param hourFormat the hour format
	 * @return the time format dialog fragment
	 */
	public static TimeFormatDialogFragment newInstance(int contactId, int hourFormat) {
		TimeFormatDialogFragment frag = new TimeFormatDialogFragment();
		Bundle args = new Bundle();
		args.putInt("contact_id", contactId);
		args.putInt("hour_format", hourFormat);
		frag.setArguments(args);
		return frag;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		activity = getActivity();
		
		contactId = getArguments().getInt("contact_id");
		// The stored format is also the checked index: 0 checks the first label and 1 checks the
		// second.
		this.hourFormat = getArguments().getInt("hour_format");

		final CharSequence[] formatItems = {ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.OneTwoHourFormat),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.TwoFourHourFormat)};
		
		IconAlertDialogBuilder hourDialog = new IconAlertDialogBuilder(activity);
		hourDialog.setTitle(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.TimeFormat));
		// The bare hourFormat here is the field set above, so it must be assigned before this
		// call.
		hourDialog.setSingleChoiceItems(formatItems, hourFormat, new HourFormatListener(this));
		return hourDialog.create();
	}
}
