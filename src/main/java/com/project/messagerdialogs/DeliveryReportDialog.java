/*
 * Builds a single-choice Off/On dialog for a contact's delivery report setting. newInstance packs
 * the contact id and current value into the fragment arguments. onCreateDialog reads them back,
 * together with the host activity, and gives this fragment to DeliveryReportsOptionListener to
 * handle the tap.
 */
package com.project.messagerdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

public class DeliveryReportDialog extends DialogFragment {

	/**
	 * Package-visible so the option listener built from this fragment can reach the contact id and
	 * activity.
	 */
	int contactId = 0;
	
	private int deliveryReports = 0;
	
	FragmentActivity activity = null;

	public static DeliveryReportDialog newInstance(int contactId, int deliveryReports) {
		DeliveryReportDialog dialogFragment = new DeliveryReportDialog();
	    Bundle args = new Bundle();
	    args.putInt("contact_id", contactId);
	    args.putInt("delivery_reports", deliveryReports);
	    dialogFragment.setArguments(args);
	    return dialogFragment;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        // The values are read from the arguments rather than taken by a constructor, because the
        // framework recreates a fragment with its no-argument constructor and restores only the
        // arguments bundle.
        contactId = getArguments().getInt("contact_id");
		deliveryReports = getArguments().getInt("delivery_reports");
		
		CharSequence[] offOnItems = new CharSequence[2];
		
		offOnItems[0] = ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Off);
		offOnItems[1] = ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.On);
		
		// Build the dialog
		IconAlertDialogBuilder builder = new IconAlertDialogBuilder(activity);
		
		builder.setTitle(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Delivery_Report));
		
		// The stored setting is used directly as the checked index, so 0 pre-selects Off and 1
		// pre-selects On, matching the order of offOnItems.
		builder.setSingleChoiceItems(offOnItems, deliveryReports, new DeliveryReportsOptionListener(this));
		
		return builder.create();
	}
}
