/*
 * Tells the user that an international number was detected, with a single Close button.
 * newInstance stores a preference name and contact id as arguments, and onCreateDialog copies them
 * into package-visible fields along with the activity.
 */
package com.project.contactlistdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

public class InternationalDialog extends DialogFragment {

	String preference;
	int contactId;
	FragmentActivity activity;

	/**
	 * Callers pass the field name and contact row id; EditSaveListener passes "OtherPhone".
	 */
	public static InternationalDialog newInstance(String pref, int id){
		InternationalDialog dialog = new InternationalDialog();
		Bundle bundle = new Bundle();
		bundle.putString("preference", pref);
		bundle.putInt("contact_id", id);
		dialog.setArguments(bundle);
		return dialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState){
		// The fields are filled before the builder is created, so they are set before the Close
		// button's MapLinkClickListener, given this fragment, can run.
		activity = getActivity();
		preference = getArguments().getString("preference");
		contactId = getArguments().getInt("contact_id");
		IconAlertDialogBuilder alert = new IconAlertDialogBuilder(activity);
				alert.setTitle(ResourcesHolder.getInstance(activity)
						.resources.getString(R.string.International_Detected));
				alert.setMessage(ResourcesHolder.getInstance(activity)
						.resources.getString(R.string.International_Detected_Message));
				alert.setPositiveButton(ResourcesHolder.getInstance(activity)
						.resources.getString(R.string.Close), new MapLinkClickListener(this));

		return alert.create();
	}

}
