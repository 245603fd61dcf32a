/*
 * Shows a single-choice list of six header themes, with the theme stored in header_theme already
 * checked. HeaderThemeClickListener, given this fragment, handles the selection.
 */
package com.project.contactlistdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

public class HeaderThemeDialog extends DialogFragment {

	public static HeaderThemeDialog newInstance() {
		return new HeaderThemeDialog();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState){
		// An option's index is the header_theme value that ContactMenuDialog.applyHeaderStyle
		// reads: 0 wave, 1 fire, 2 fire and ice, 3 abstract green, 4 abstract blue, 5 android.
		final String[] options = {ResourcesHolder.getInstance(getActivity().getApplicationContext())
                        .resources.getString(R.string.wave), ResourcesHolder.getInstance(getActivity().getApplicationContext())
				        .resources.getString(R.string.fire), ResourcesHolder.getInstance(getActivity().getApplicationContext())
				        .resources.getString(R.string.fire_n_ice), ResourcesHolder.getInstance(getActivity().getApplicationContext())
                        .resources.getString(R.string.abstract_green), ResourcesHolder.getInstance(getActivity().getApplicationContext())
                        .resources.getString(R.string.abstract_blue), ResourcesHolder.getInstance(getActivity().getApplicationContext())
                        .resources.getString(R.string.android)};

		IconAlertDialogBuilder alert = new IconAlertDialogBuilder(getActivity());
		alert.setTitle(ResourcesHolder.getInstance(getActivity().getApplicationContext())
				.resources.getString(R.string.popup_header_theme));
		// The default of 5 matches applyHeaderStyle's default, so when nothing was saved the
		// checked item is the same theme the menu header uses.
		alert.setSingleChoiceItems(options, 
				PreferencesHolder.getInstance(getActivity().getApplicationContext())
                .preferences.getInt("header_theme", 5), 
				new HeaderThemeClickListener(this));

		return alert.create();
	}

}
