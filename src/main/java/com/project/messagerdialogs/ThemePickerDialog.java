/*
 * Shows a single-choice list of three bubble themes, Legacy, iPhone and Sensation, for one
 * contact, with the current theme checked. Stored theme numbers are folded into the three list
 * positions, and ThemeOptionListener receives the fragment with contactId, iColor and theme.
 */
package com.project.messagerdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

public class ThemePickerDialog extends DialogFragment {
	int contactId;
	int iColor;
	int theme;
	FragmentActivity activity;
	
	public static ThemePickerDialog newInstance(int contactId, int iColor, int theme) {
		ThemePickerDialog dialog = new ThemePickerDialog();
		
		//do bundle stuff
		Bundle args = new Bundle();
		
		//add any parameters here
		args.putInt("contact_id", contactId);
		args.putInt("iColor", iColor);
		args.putInt("theme", theme);
		
		//we pass the parameters by setting our arguments
		dialog.setArguments(args);
		
		return dialog;
	}
	
	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {       
		int initialSelection = 0;
		
		activity = getActivity();
		
		contactId = getArguments().getInt("contact_id");
		iColor = getArguments().getInt("iColor");
		theme = getArguments().getInt("theme");
		
		// Sensation is a literal string, while the other two labels come from resources.
		CharSequence[] text = {
				ResourcesHolder.getInstance(activity.getApplicationContext())
				.resources.getString(R.string.Legacy),
				ResourcesHolder.getInstance(activity.getApplicationContext())
				.resources.getString(R.string.iPhone),
				"Sensation"
			};
		
		final IconAlertDialogBuilder builder = new IconAlertDialogBuilder(activity);

		builder.setTitle(ResourcesHolder.getInstance(activity.getApplicationContext())
				.resources.getString(R.string.Pick_A_Theme));
		
		// Theme 5 checks iPhone at index 1 and theme 4 checks Sensation at index 2; every other
		// value, such as 0 or 6, keeps the initial 0 and checks Legacy.
		if (theme == 0 || theme == 1 || theme == 2 & theme == 3 || theme == 6) {
			initialSelection = 0;
		} else if (theme == 5) {
			initialSelection = 1;
		} else if (theme == 4) {
			initialSelection = 2;
		}
		
		builder.setSingleChoiceItems(text, initialSelection, 
    		   new ThemeOptionListener(this));
		
		return builder.create();
    }
}
