/*
 * Offers eight font sizes for the contact list as a single-choice list, with the current size
 * checked. The current size is read from the shared PreferencesHolder under "contactListFontSize",
 * with 20 as the default. The Action passed to newInstance is kept as a Serializable argument and
 * cast back into callback in onCreateDialog. FontSizeClickListener receives this fragment, so it
 * reaches callback and activity when a row is tapped.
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

public class FontSizeDialog extends DialogFragment {
	public static FontSizeDialog newInstance(Action action) {
	    FontSizeDialog frag = new FontSizeDialog();
	    Bundle args = new Bundle();
	    args.putSerializable("update_contact_list_callback", action);
	    frag.setArguments(args);
	    return frag;
	}
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		activity = getActivity();
		callback = (Action) getArguments().getSerializable("update_contact_list_callback");
		// Despite its name, colors holds the size labels. Row i lines up with the stored size 16 +
		// 2i in the mapping below, so row 3 is 22.
		CharSequence colors[] = new CharSequence[] {ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Sixteen_Pixels),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Eighteen_Pixels),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Twenty_Pixels),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Twenty_two_Pixels),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Twenty_Four_Pixels),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Twenty_Six_Pixels),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Twenty_Eight_Pixels),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Thirty_Pixels)};
		IconAlertDialogBuilder alertDialogBuilder = new IconAlertDialogBuilder(activity);
		// Maps the stored font size to its index in the list; unknown sizes select the first entry.
		int selected;
		// The preference is read again in each branch. A size never stored reads as the default 20
		// and checks row 2. A stored 17 matches no branch and checks row 0, the same row as 16.
		if (PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("contactListFontSize", 20) == 16) {
			selected = 0;
		} else if (PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("contactListFontSize", 20) == 18) {
			selected = 1;
		} else if (PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("contactListFontSize", 20) == 20) {
			selected = 2;
		} else if (PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("contactListFontSize", 20) == 22) {
			selected = 3;
		} else if (PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("contactListFontSize", 20) == 24) {
			selected = 4;
		} else if (PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("contactListFontSize", 20) == 26) {
			selected = 5;
		} else if (PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("contactListFontSize", 20) == 28) {
			selected = 6;
		} else if (PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("contactListFontSize", 20) == 30) {
			selected = 7;
		} else {
			selected = 0;
		}
		alertDialogBuilder.setTitle(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Contact_List_Font_Size));
		// The listener is called with the index of the tapped row, which the mapping above ties to
		// a size.
		alertDialogBuilder.setSingleChoiceItems(colors, selected, new FontSizeClickListener(this));
		
		return alertDialogBuilder.create();
	}
	/**
	 * Set in onCreateDialog and left package-visible for FontSizeClickListener.
	 */
	FragmentActivity activity;
	Action callback;
}
