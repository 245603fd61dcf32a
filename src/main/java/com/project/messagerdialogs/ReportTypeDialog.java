/*
 * Offers a choice between sent reports and delivery reports for one contact. The factory stores
 * the contact id and both current report values in the fragment arguments; onCreateDialog copies
 * them into fields, and ReportTypeListener receives the fragment holding them.
 */
package com.project.messagerdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

public class ReportTypeDialog extends DialogFragment {
	int contactId;
	int sentReports;
	int deliveryReports;
	FragmentActivity activity;
	
	public static ReportTypeDialog newInstance(int contactId,
			int sentReports, int deliveryReports) {
		ReportTypeDialog dialog = new ReportTypeDialog();
		
		//do bundle stuff
		Bundle args = new Bundle();
		
		//add any parameters here
		args.putInt("contact_id", contactId);
		args.putInt("sent_reports", sentReports);
		args.putInt("delivery_reports", deliveryReports);
		
		//we pass the parameters by setting our arguments
		dialog.setArguments(args);
		
		return dialog;
	}
	
	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {       
		activity = getActivity();

		contactId = getArguments().getInt("contact_id");
		sentReports = getArguments().getInt("sent_reports");
		deliveryReports = getArguments().getInt("delivery_reports");
		
		// The listener is handed the tapped index, so index 0 means the sent report and 1 the
		// delivery report.
		CharSequence[] text = {
				ResourcesHolder.getInstance(activity.getApplicationContext())
				.resources.getString(R.string.Sent_Report),
				ResourcesHolder.getInstance(activity.getApplicationContext())
				.resources.getString(R.string.Delivery_Report)
		};
		
		final IconAlertDialogBuilder builder = new IconAlertDialogBuilder(activity);

		// Unlike the other labels this title is a fixed literal rather than a string resource, so
		// it is not translated.
		builder.setTitle("Report Type");
		
		builder.setItems(text, new ReportTypeListener(this));
	
		return builder.create();
    }
}
