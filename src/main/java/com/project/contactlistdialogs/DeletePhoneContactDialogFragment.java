/*
 * Asks whether to delete a contact by building a Yes/No dialog from ResourcesHolder strings. The
 * contact name goes from newInstance into the arguments Bundle. When a button is clicked, the
 * listeners read the name and activity back from this fragment.
 */
package com.project.contactlistdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

/**
 * Yes/No confirmation before a contact is deleted. The name passed in is kept in the arguments
 * Bundle.
 */
public class DeletePhoneContactDialogFragment extends DialogFragment {
	
	/**
	 * Assigned in onCreateDialog and read by the button listeners, so it is set before any button
	 * can be pressed.
	 */
	FragmentActivity activity;
	
	/**
	 * Use this factory rather than the constructor: the name lives in the arguments, which the
	 * framework keeps when it recreates the fragment.
	 */
	public static DeletePhoneContactDialogFragment newInstance(String name) {
		DeletePhoneContactDialogFragment frag = new DeletePhoneContactDialogFragment();
		Bundle args = new Bundle();
		args.putString("name", name);
	    frag.setArguments(args);
	    return frag;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// activity is set again each time the dialog is built, so it always points to the current
		// host after recreation.
		activity=getActivity();

		IconAlertDialogBuilder builder = new IconAlertDialogBuilder(activity);
		builder.setTitle(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Import_Contact));
		builder.setMessage(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Do_You_Want_To_Delete_The_Contact));
		// Yes goes to DeletePhoneContactListener and No goes to KeepPhoneContactListener. Both are handed
		// this fragment.
		builder.setPositiveButton(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Yes), new DeletePhoneContactListener(this));
		builder.setNegativeButton(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.No), new KeepPhoneContactListener(this));
		return builder.create();
	}
	
}
