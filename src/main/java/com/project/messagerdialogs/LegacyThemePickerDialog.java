/*
 * Builds a single-choice dialog of five bubble styles for one contact and pre-checks the row that
 * matches the theme code passed to newInstance. Both values travel in the fragment arguments and
 * are read back in onCreateDialog, not kept from the factory call. A pick is handled by
 * ThemeChoiceListener, which receives this fragment with contactId and activity already set.
 */
package com.project.messagerdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

/**
 * Single-choice theme picker for one contact. It maps the stored theme code to a list row.
 */
public class LegacyThemePickerDialog extends DialogFragment {
	
	/**
	 * Package-visible. It is set from the arguments each time the dialog is created.
	 */
	int contactId = 0;
	
	private int theme = 0;
	
	/**
	 * Set in onCreateDialog and null until then.
	 */
	FragmentActivity activity = null;

	/**
	 * The arguments bundle survives fragment recreation, so the contact id and theme are still
	 * there when the system rebuilds the dialog.
	 */
	public static LegacyThemePickerDialog newInstance(int contactId, int theme) {
		LegacyThemePickerDialog dialogFragment = new LegacyThemePickerDialog();
	    Bundle args = new Bundle();
	    args.putInt("contact_id", contactId);
	    args.putInt("theme", theme);
	    dialogFragment.setArguments(args);
	    return dialogFragment;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
	    // The fragment is attached by the time onCreateDialog runs, so getActivity returns the
	    // host used for resources and the builder.
	    activity = getActivity();
		contactId = getArguments().getInt("contact_id");
		theme = getArguments().getInt("theme");
		
		// Row order is significant. Rows 0 to 3 stand for theme codes 0 to 3, and row 4 (Stock)
		// stands for theme code 6.
		CharSequence[] bubbleStyles = new CharSequence[] { ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Bubbles),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Translucent_Bubbles),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Blue_White_Bubbles),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.iSimple),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Stock)};
		
		IconAlertDialogBuilder builder = new IconAlertDialogBuilder(activity);
		
		builder.setTitle(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Pick_A_Theme));
		
		// -1 leaves no row checked. That is the result for any code other than 0 to 3 or 6, for
		// example 4 or 5.
		int checkedItem = -1;
		
		// Example: a stored theme of 2 checks row 2 directly, with no mapping.
		if(theme == 0 || theme == 1 || theme == 2 || theme == 3)
			checkedItem = theme;
		else if(theme == 6)
			checkedItem = 4;
		
		// The listener receives row indices, not theme codes, so row 4 means code 6.
		builder.setSingleChoiceItems(bubbleStyles, checkedItem, new ThemeChoiceListener(this));
		
		// create returns the dialog without showing it. The DialogFragment shows it itself.
		return builder.create();
	}
}
