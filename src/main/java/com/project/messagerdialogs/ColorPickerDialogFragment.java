/*
 * Builds a single-choice dialog that lists thirteen color labels for one contact. newInstance
 * stores the contact id, color and theme in the argument bundle, and onCreateDialog reads them
 * back into fields before building the list. The fragment passes itself to ThemeColorClickListener
 * so that listener can reach those fields. A color is pre-checked only when the theme is 5.
 */
package com.project.messagerdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

/**
 * Dialog fragment for choosing theme colors.
 */
public class ColorPickerDialogFragment extends DialogFragment {
	/**
	 * Package-private so classes in this package can read it. It holds 0 until onCreateDialog
	 * copies it from the "contact_id" argument.
	 */
	int contactId;
	
	/** The theme. */
	private int theme;

	/** The color. */
	private int color;

	/** The activity. */
	FragmentActivity activity;

	/**
	 * New instance.
	 *
	 * @param contactId the contact id
	 * @param iColor the color
	 * @param theme the theme
	 * @return the color picker dialog fragment
	 */
	public static ColorPickerDialogFragment newInstance(int contactId, int iColor, int theme) {
		ColorPickerDialogFragment picker = new ColorPickerDialogFragment();
		Bundle args = new Bundle();
		// These keys must match the ones read in onCreateDialog, because getInt returns 0 for a
		// key that is missing.
		args.putInt("contact_id", contactId);
		args.putInt("iColor", iColor);
		args.putInt("theme", theme);
		picker.setArguments(args);
		return picker;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// getActivity is only non-null once the fragment is attached, so the activity is captured
		// here, when the dialog is built, and every string lookup below goes through it.
		this.activity = getActivity();
		
		this.contactId = getArguments().getInt("contact_id");
		this.color = getArguments().getInt("iColor");
		this.theme = getArguments().getInt("theme");

		// Only theme 5 shows a preselected color.
		int checkedItem = -1;
		// -1 tells the dialog to check no item. For example, theme 5 with color 3 pre-checks index
		// 3 (Green_And_Blue), while theme 2 with color 3 checks nothing. The color should lie in
		// 0..12 to match an entry.
		if (theme == 5) {
			checkedItem = color;
		}

		// The array order fixes the index the dialog reports on a click, from 0 for Regular to 12
		// for Blue_And_Violet. Reordering the entries changes what each index means.
		CharSequence[] colors = {ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Regular),
				ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Blue),
				ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Green),
				ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Green_And_Blue),
				ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Pink),
				ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Gray),
				ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Pink_And_Gray),
				ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Pink_And_Blue),
				ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Orange),
				ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Orange_And_Blue),
				ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Violet),
				ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Orange_And_Violet),
				ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Blue_And_Violet)};

		IconAlertDialogBuilder colorDialog = new IconAlertDialogBuilder(this.activity);
		colorDialog.setTitle(ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Select_iPhone_Colors));
		// The listener gets the fragment rather than the bare values, so contactId and activity
		// must be set before this line.
		colorDialog.setSingleChoiceItems(colors, checkedItem, new ThemeColorClickListener(this));

		return colorDialog.create();
	}
}
