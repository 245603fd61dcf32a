/*
 * Shows one contact's call log as a list dialog whose rows come from CallLogAdapter, which is
 * handed this fragment. The contact id and hour format travel as fragment arguments and are copied
 * into package-visible fields in onCreateDialog, so the adapter, the button listeners and
 * ContactHistoryLoader can read them from the fragment. Android calls onCreateDialog before
 * onActivityCreated, so activity and adapter are already set when the loader starts. Clear, Close
 * and a cancel each go to a listener that also receives this fragment.
 */
package com.project.contactlistdialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

public class CallLogDialog extends DialogFragment {
	/**
	 * Values go in the arguments Bundle rather than a constructor because the Bundle is restored
	 * when the system recreates the fragment.
	 */
	public static CallLogDialog newInstance(int contactId, int hrFormat) {
	    CallLogDialog frag = new CallLogDialog();
	    Bundle args = new Bundle();
	    args.putInt("contact_id", contactId);
	    args.putInt("hour_format", hrFormat);
	    frag.setArguments(args);
	    return frag;
	}
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		super.onCreateDialog(savedInstanceState);
		activity = getActivity();
		contactId = getArguments().getInt("contact_id");
		hourFormat = getArguments().getInt("hour_format");
		IconAlertDialogBuilder alertBuilder = new IconAlertDialogBuilder(activity);
		alertBuilder.setTitle(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Call_Log));
		alertBuilder.setNeutralButton(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Clear),  new ClearCallLogClickListener(this));
		alertBuilder.setNegativeButton(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Close),  new ClearNewCallClickListener(this));
		alertBuilder.setOnCancelListener(new ClearNewCallCancelListener(this));
		adapter = new CallLogAdapter(this);
		// A null item listener means taps on a row are not handled by the dialog itself.
		alertBuilder.setAdapter(adapter, null);
		return alertBuilder.create();
	}
	// Loads the call log in the background once the dialog is set up.
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Relies on the activity field set in onCreateDialog.
		Toast.makeText(activity, ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Generating_Call_Log), Toast.LENGTH_SHORT).show();
		new ContactHistoryLoader(this).execute();
	}
	// The fragment makes itself the dialog's cancel listener, replacing the builder's, so a
	// cancel is passed on here.
	@Override
	public void onCancel(DialogInterface dialog) {
		new ClearNewCallCancelListener(this).onCancel(dialog);
	}
	CallLogAdapter adapter;
	int contactId;
	int hourFormat;
	FragmentActivity activity;
}
