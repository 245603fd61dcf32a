/*
 * Creates the delete confirmation dialog for one contact. The id travels in the fragment arguments
 * under "contact_id", so it is kept when the fragment is recreated. The activity field is filled
 * only once the dialog is built.
 */
package com.project.contactlistdialogs;

import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

/**
 * Delete confirmation for one contact; Delete goes to DeleteContactConfirmListener, and Cancel goes to
 * DeleteContactCancelListener.
 */
public class DeleteContactDialogFragment extends DialogFragment {
	
	/**
	 * Null until onCreateDialog runs and assigns the hosting activity.
	 */
	FragmentActivity activity;

	public static DeleteContactDialogFragment newInstance(int contactId) {
		DeleteContactDialogFragment f = new DeleteContactDialogFragment();

		// Supply the contact id as an argument.
		Bundle args = new Bundle();
		// A fragment created with the default constructor instead of newInstance has no arguments
		// and therefore no "contact_id".
		args.putInt("contact_id", contactId);
		f.setArguments(args);

		return f;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Use the Builder class for convenient dialog construction
		
		activity = getActivity();
		
		// IconAlertDialogBuilder already sets the logo icon, so only the title and the two buttons
		// are configured here.
		Builder builder = new IconAlertDialogBuilder(activity);
		builder.setTitle(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.
				getString(R.string.are_you_sure_you_want_to_delete_the_contact));
		builder.setPositiveButton(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.
				getString(R.string.Delete),		                    	
				new DeleteContactConfirmListener(this));
        builder.setNegativeButton(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.
				getString(R.string.Cancel),		                    	
				new DeleteContactCancelListener(this));
		return builder.create();
	}

}
