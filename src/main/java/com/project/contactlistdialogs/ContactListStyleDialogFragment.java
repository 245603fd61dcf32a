/*
 * Builds a single-choice dialog for picking the contact list layout, preselecting the style saved
 * in preferences. The update callback travels as a Serializable in the arguments bundle and is
 * read back with the activity in onCreateDialog, so it survives fragment recreation. Both fields
 * are package-visible for ContactListStyleListener, which receives this fragment and handles the
 * selection.
 */
package com.project.contactlistdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;
import com.project.memoryerrorthree.base.Action;

public class ContactListStyleDialogFragment extends DialogFragment {

FragmentActivity activity;
Action callback;

/**
 * Use this factory rather than the constructor: onCreateDialog reads the callback from the
 * arguments, and without them getArguments() returns null.
 */
public static ContactListStyleDialogFragment newInstance(Action updateContactListDelegate) {
	ContactListStyleDialogFragment frag = new ContactListStyleDialogFragment();
	Bundle args = new Bundle();
	args.putSerializable("update_contact_list_callback", updateContactListDelegate);
	frag.setArguments(args);
	return frag;
}

@Override
public Dialog onCreateDialog(Bundle savedInstanceState) {
	activity=getActivity();
	callback=(Action)getArguments().getSerializable("update_contact_list_callback");
	
	IconAlertDialogBuilder builder = new IconAlertDialogBuilder(activity);
	CharSequence[] arrangementOptions = new CharSequence[]{ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Full),ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Medium),ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Small),ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Tiny),ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Just_Names)};
	// Defaults to "Full" when nothing has been saved yet.
	final String size= PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getString("ContactList", "Full");
	
	// Saved values differ from the displayed labels, so each is mapped to its index in
	// arrangementOptions; for example "Small Photos" gives 2, the Small entry. An unrecognised
	// value stays at 0, Full. Keep this order in step with the array.
	int checkedPosition = 0;
	if(size.equals("Full")){
		checkedPosition=0;
	} else if(size.equals("Medium Photos")){
		checkedPosition=1;
	} else if(size.equals("Small Photos")){
		checkedPosition=2;
	} else if(size.equals("Tiny Photos")){
		checkedPosition=3;
	} else if(size.equals("Condensed")){
		checkedPosition=4;
	}
	
	builder.setTitle(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Contact_List_Style));
	builder.setSingleChoiceItems(arrangementOptions, checkedPosition, new ContactListStyleListener(this));
	return builder.create();
	}
}
