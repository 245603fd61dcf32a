/*
 * Reacting to a dialog click, turns the custom shady LED color on and then opens a single-choice
 * list of five colors with the saved shadyLedColor preselected. The indicator turns green and its
 * label changes before customShadyLedColor is committed as true. Selections in the list go to a
 * LedColorDialogListener built with the same colorNames array, so list positions match that array.
 */
package com.project.memoryerrorthree;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.SharedPreferences;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

class ShadyLedColorPickerListener implements OnClickListener {

	final ShadyLedColorClickListener owner;

	ShadyLedColorPickerListener(ShadyLedColorClickListener owner) {
		this.owner = owner;
	};
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.settingsScreen.customShadyLedColorCheck
				.setBackgroundResource(R.drawable.green);
		owner.settingsScreen.customShadyLedColorText
				.setText(ResourcesHolder.getInstance(
						owner.settingsScreen.activity.getApplicationContext()).resources
						.getString(R.string.Shady_LED_Color_On));
		boolean result = false;
		int i = 0;
		// Up to five commit attempts, stopping at the first success; the color list opens either
		// way.
		while (result == false && i < 5) {
			SharedPreferences.Editor editor;
			editor = PreferencesHolder.getInstance(
					owner.settingsScreen.activity.getApplicationContext()).preferences
					.edit();
			editor.putBoolean("customShadyLedColor", true);
			result = editor.commit();
			i++;
		}
		owner.settingsScreen.customShadyLedColorCheck.invalidate();

		// This order fixes indices 0 to 4, which defaultColorNumber refers to.
		final CharSequence[] colorNames = {
				ResourcesHolder.getInstance(
						owner.settingsScreen.activity.getApplicationContext()).resources
						.getString(R.string.Blue),
				ResourcesHolder.getInstance(
						owner.settingsScreen.activity.getApplicationContext()).resources
						.getString(R.string.Red),
				ResourcesHolder.getInstance(
						owner.settingsScreen.activity.getApplicationContext()).resources
						.getString(R.string.Green),
				ResourcesHolder.getInstance(
						owner.settingsScreen.activity.getApplicationContext()).resources
						.getString(R.string.Yellow),
				ResourcesHolder.getInstance(
						owner.settingsScreen.activity.getApplicationContext()).resources
						.getString(R.string.White) };
		// Index 0 (Blue) stays selected when the saved color is Blue, unset, or any value not
		// matched below.
		int defaultColorNumber = 0;
		// set up the dialog to display the list of colors, preselecting the
		// saved one (Blue by default)
		AlertDialog.Builder builder = new AlertDialog.Builder(
				owner.settingsScreen.activity);
		builder.setTitle(ResourcesHolder.getInstance(
				owner.settingsScreen.activity.getApplicationContext()).resources
				.getString(R.string.Pick_A_Color));

		if (!PreferencesHolder
				.getInstance(
						owner.settingsScreen.activity
								.getApplicationContext()).preferences.getString("shadyLedColor",
						"Blue").equals("Blue")) {

			// Each check rereads the preference; for example, a saved "Yellow" fails Red and Green
			// and sets 3, the fourth entry.
			if (PreferencesHolder
					.getInstance(
							owner.settingsScreen.activity
									.getApplicationContext()).preferences.getString(
							"shadyLedColor", "Blue").equals("Red")) {
				defaultColorNumber = 1;
			} else if (PreferencesHolder
					.getInstance(
							owner.settingsScreen.activity
									.getApplicationContext()).preferences.getString(
							"shadyLedColor", "Blue").equals("Green")) {
				defaultColorNumber = 2;
			} else if (PreferencesHolder
					.getInstance(
							owner.settingsScreen.activity
									.getApplicationContext()).preferences.getString(
							"shadyLedColor", "Blue").equals("Yellow")) {
				defaultColorNumber = 3;
			} else if (PreferencesHolder
					.getInstance(
							owner.settingsScreen.activity
									.getApplicationContext()).preferences.getString(
							"shadyLedColor", "Blue").equals("White")) {
				defaultColorNumber = 4;
			}
		}

		// now set the color choices
		builder.setSingleChoiceItems(colorNames, defaultColorNumber,
				new LedColorDialogListener(this, colorNames));
		builder.show();

	}

}
