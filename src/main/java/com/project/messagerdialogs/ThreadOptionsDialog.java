/*
 * Asks whether to export or delete the whole message thread of one contact. The factory stores the
 * contact id, name and hour format in the arguments; onCreateDialog restores them into fields,
 * then wires Export to ExportThreadListener and Delete to DeleteMessagesListener, both given this
 * fragment.
 */
package com.project.messagerdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

public class ThreadOptionsDialog extends DialogFragment {
	FragmentActivity activity;
	int contactId;
	String contactName;
	int hourFormat;
	
	public static ThreadOptionsDialog newInstance(int contactId,
			String contactName, int hourFormat) {
		ThreadOptionsDialog dialog = new ThreadOptionsDialog();
		
		//do bundle stuff
		Bundle args = new Bundle();
		
		//add any parameters here
		args.putInt("contact_id", contactId);
		args.putString("name", contactName);
		args.putInt("hour_format", hourFormat);
		
		//we pass the parameters by setting our arguments
		dialog.setArguments(args);
		
		return dialog;
	}
	
	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {       
		activity = getActivity();
		
		// The contact name and hour format are not used here; they stay in the fields of the
		// fragment that the button listeners receive.
		contactId = getArguments().getInt("contact_id");
		contactName = getArguments().getString("name");
		hourFormat = getArguments().getInt("hour_format");
		
		IconAlertDialogBuilder builder =
				new IconAlertDialogBuilder(activity);
		
		builder.setTitle(ResourcesHolder
				.getInstance(activity.getApplicationContext())
				.resources.getString(R.string.Thread_Options));
		
		builder.setMessage(ResourcesHolder
				.getInstance(activity.getApplicationContext())
				.resources.getString(R.string.Export_Or_Delete_This_Thread));
		
		builder.setPositiveButton(
				ResourcesHolder
					.getInstance(activity.getApplicationContext())
					.resources.getString(R.string.Export),
				new ExportThreadListener(this));
		// Delete sits on the neutral button, so the three buttons map to export, delete and
		// cancel.
		builder.setNeutralButton(
				ResourcesHolder
					.getInstance(activity.getApplicationContext())
					.resources.getString(R.string.Delete),
				new DeleteMessagesListener(this));
		// Cancel passes a null listener, so nothing in this package runs when it is pressed.
		builder.setNegativeButton(
				ResourcesHolder
					.getInstance(activity.getApplicationContext())
					.resources.getString(R.string.Cancel), null);
		
		return builder.create();
    }
}
