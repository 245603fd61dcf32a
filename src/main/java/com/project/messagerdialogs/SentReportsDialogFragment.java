/*
 * Shows an Off/On single-choice dialog for one contact's sent reports, with the current setting
 * pre-checked. newInstance packs the contact id and setting into arguments, onCreateDialog reads
 * them back, and SentReportsOptionListener receives the fragment itself.
 */
package com.project.messagerdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

/**
 * Dialog fragment for switching sent reports on or off.
 */
public class SentReportsDialogFragment extends DialogFragment {
	
	/**
	 * Package-private and set only in onCreateDialog from "contact_id".
	 */
	int contactId;
	
	/** The sent reports. */
	private int sentReports;

	/** The activity. */
	FragmentActivity activity;

	/**
	 * New instance.
	 *
	 * @param contactId the contact id
	 * @param sentReports the sent reports
	 * @return the sent reports dialog fragment
	 */
	public static SentReportsDialogFragment newInstance(int contactId, int sentReports) {
		SentReportsDialogFragment frag = new SentReportsDialogFragment();
		Bundle args = new Bundle();
		args.putInt("contact_id", contactId);
		args.putInt("sent_reports", sentReports);
		frag.setArguments(args);
		return frag;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		this.activity = getActivity();
		
		this.contactId = getArguments().getInt("contact_id");
		// This value doubles as the checked index: 0 checks Off and 1 checks On. A value of -1
		// checks nothing.
		this.sentReports = getArguments().getInt("sent_reports");

		// Off comes first and On second, so an item's index equals the setting value it stands
		// for.
		final CharSequence[] reports = {ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Off), ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.On)};
		
		IconAlertDialogBuilder deliveryDialog = new IconAlertDialogBuilder(this.activity);
		deliveryDialog.setTitle(ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Sent_Report));
		deliveryDialog.setSingleChoiceItems(reports, this.sentReports, new SentReportsOptionListener(this));
		return deliveryDialog.create();
	}
}
