/*
 * Handles a pick in the regular LED color list. The chosen entry of colorNames is compared with
 * each localized color name in turn, and a matching branch stores the fixed English key under
 * regularLedColor and cancels the dialog. Any value this listener stores is one of Blue, Red,
 * Green, Yellow or White, whatever the display language. The activity is reached through
 * picker.owner.owner.
 */
package com.project.memoryerrorthree;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.SharedPreferences;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

class RegularLedColorPickListener implements
	OnClickListener {
	/**
	 * Display names in list order; which indexes into this array, so it must be the same array the
	 * dialog shows.
	 */
	private final CharSequence[] colorNames;
	final RegularLedColorPickerClickListener picker;
	
	RegularLedColorPickListener(RegularLedColorPickerClickListener aPicker, CharSequence[] colorNames) {
		this.picker = aPicker;
		this.colorNames = colorNames;
	};
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// If no branch matches, nothing is written and the dialog is left open.
		if (colorNames[which] == ResourcesHolder.getInstance(
				picker.owner.owner.activity
						.getApplicationContext()).resources
				.getString(R.string.Blue)) {
			// Up to five commit attempts, and cancel follows whether or not one succeeded.
			boolean result = false;
			int i = 0;
			while (result == false && i < 5) {
				SharedPreferences.Editor editor = PreferencesHolder
						.getInstance(
								picker.owner.owner.activity
										.getApplicationContext()).preferences
						.edit();
				// The key is stored rather than the label, so a translated label for blue still
				// saves Blue.
				editor.putString("regularLedColor", "Blue");
				result = editor.commit();
				i++;
			}
			// cancel closes the list right after the choice is stored, so each dialog records one
			// pick.
			dialog.cancel();
		} else if (colorNames[which] == ResourcesHolder.getInstance(
				picker.owner.owner.activity
						.getApplicationContext()).resources
				.getString(R.string.Red)) {
			boolean result = false;
			int i = 0;
			while (result == false && i < 5) {
				SharedPreferences.Editor editor = PreferencesHolder
						.getInstance(
								picker.owner.owner.activity
										.getApplicationContext()).preferences
						.edit();
				editor.putString("regularLedColor", "Red");
				result = editor.commit();
				i++;
			}
			dialog.cancel();
		} else if (colorNames[which] == ResourcesHolder.getInstance(
				picker.owner.owner.activity
						.getApplicationContext()).resources
				.getString(R.string.Green)) {
			boolean result = false;
			int i = 0;
			while (result == false && i < 5) {
				SharedPreferences.Editor editor = PreferencesHolder
						.getInstance(
								picker.owner.owner.activity
										.getApplicationContext()).preferences
						.edit();
				editor.putString("regularLedColor", "Green");
				result = editor.commit();
				i++;
			}
			dialog.cancel();
		} else if (colorNames[which] == ResourcesHolder.getInstance(
				picker.owner.owner.activity
						.getApplicationContext()).resources
				.getString(R.string.Yellow)) {
			boolean result = false;
			int i = 0;
			while (result == false && i < 5) {
				SharedPreferences.Editor editor = PreferencesHolder
						.getInstance(
								picker.owner.owner.activity
										.getApplicationContext()).preferences
						.edit();
				editor.putString("regularLedColor", "Yellow");
				result = editor.commit();
				i++;
			}
			dialog.cancel();
		} else if (colorNames[which] == ResourcesHolder.getInstance(
				picker.owner.owner.activity
						.getApplicationContext()).resources
				.getString(R.string.White)) {
			boolean result = false;
			int i = 0;
			while (result == false && i < 5) {
				SharedPreferences.Editor editor = PreferencesHolder
						.getInstance(
								picker.owner.owner.activity
										.getApplicationContext()).preferences
						.edit();
				editor.putString("regularLedColor", "White");
				result = editor.commit();
				i++;
			}
			dialog.cancel();
		}
	}
	
}
