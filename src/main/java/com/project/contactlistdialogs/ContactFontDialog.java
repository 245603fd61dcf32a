/*
 * Lets the user pick the contact list font from a list of one stock label followed by twenty-five
 * custom labels, each read from the app's localized resources. The Action passed to newInstance is
 * stored as a Serializable argument and cast back into callback in onCreateDialog.
 * FontChoiceClickListener receives this fragment, so it reaches both callback and activity through
 * the package-visible fields when a row is chosen. FontListAdapter draws the labels with Android's
 * simple_list_item_1 row layout.
 */
package com.project.contactlistdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;
import com.project.memoryerrorthree.base.Action;

public class ContactFontDialog extends DialogFragment {
	public static ContactFontDialog newInstance(Action action) {
	    ContactFontDialog frag = new ContactFontDialog();
	    Bundle args = new Bundle();
	    // The Action must be Serializable to go into the Bundle, and it comes back from the Bundle
	    // when the fragment is recreated.
	    args.putSerializable("update_contact_list_callback", action);
	    frag.setArguments(args);
	    return frag;
	}
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		activity = getActivity();
		// A fragment created without newInstance has no arguments, so getArguments() returns null
		// and this line throws.
		callback = (Action) getArguments().getSerializable("update_contact_list_callback");
		IconAlertDialogBuilder alertDialogBuilder = new IconAlertDialogBuilder(activity);
		// Array order sets the positions the click listener sees: position 0 is the stock label
		// and position n is Custom_n, so a tap on the fourth row gives 3 for Custom_3.
		String singleContactDisplayFonts[] = {ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Stock),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_1),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_2),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_3),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_4),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_5),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_6),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_7),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_8),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_9),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_10),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_11),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_12),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_13),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_14),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_15),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_16),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_17),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_18),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_19),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_20),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_21),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_22),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_23),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_24),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_25)};
		alertDialogBuilder.setTitle(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.contact_list_font));
		// The listener is called with the index of the tapped row in the label array above.
		alertDialogBuilder.setAdapter(new FontListAdapter(activity, android.R.layout.simple_list_item_1, singleContactDisplayFonts), new FontChoiceClickListener(this));
		return alertDialogBuilder.create();
	}
	/**
	 * Package-visible so that FontChoiceClickListener can use the activity and the callback after
	 * the choice.
	 */
	FragmentActivity activity;
	Action callback;
}
