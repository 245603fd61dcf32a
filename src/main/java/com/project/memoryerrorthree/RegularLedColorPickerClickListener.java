/*
 * Dialog click handler that turns on customRegularLedColor, both in preferences and on the
 * settings screen of the fragment reached through owner.owner, and then opens a single-choice list
 * of five colors. The stored regularLedColor decides which item starts selected. The final choice
 * is handled by RegularLedColorPickListener, which receives this listener and the same color
 * labels.
 */
package com.project.memoryerrorthree;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

class RegularLedColorPickerClickListener implements DialogInterface.OnClickListener {

	final CustomLedColorClickListener owner;

	RegularLedColorPickerClickListener(CustomLedColorClickListener listener) {
		owner = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The check and label switch to the on state before the preference is written.
		owner.owner.customRegularLedColorCheck.setBackgroundResource(R.drawable.green);
		owner.owner.customRegularLedColorText.setText(ResourcesHolder.getInstance(owner.owner.activity.getApplicationContext()).resources.getString(R.string.Regular_LED_Color_On));
		boolean saved = false;
		int attempts = 0;
		// The commit is retried up to five times, stopping at the first success.
		while(!saved && attempts < 5)
		{
			SharedPreferences.Editor prefsEdit = PreferencesHolder.getInstance(owner.owner.activity.getApplicationContext()).preferences.edit();
			prefsEdit.putBoolean("customRegularLedColor", true);
			saved = prefsEdit.commit();
			++attempts;
		}
		owner.owner.customRegularLedColorCheck.invalidate();
		
		//select LED color
		final CharSequence[] colors = {ResourcesHolder.getInstance(owner.owner.activity.getApplicationContext()).resources.getString(R.string.Blue), ResourcesHolder.getInstance(owner.owner.activity.getApplicationContext()).resources.getString(R.string.Red), ResourcesHolder.getInstance(owner.owner.activity.getApplicationContext()).resources.getString(R.string.Green), ResourcesHolder.getInstance(owner.owner.activity.getApplicationContext()).resources.getString(R.string.Yellow), ResourcesHolder.getInstance(owner.owner.activity.getApplicationContext()).resources.getString(R.string.White)};
		AlertDialog.Builder builder = new AlertDialog.Builder(owner.owner.activity);
		builder.setTitle(ResourcesHolder.getInstance(owner.owner.activity.getApplicationContext()).resources.getString(R.string.Pick_A_Color));
		// Index 0 is kept when the key is missing, when it holds Blue, and when it holds any other
		// unrecognized value.
		int selectedColor = 0;
		// The stored names are compared with fixed English words rather than the localized labels;
		// a stored Green, for example, gives index 2.
		if(!PreferencesHolder.getInstance(owner.owner.activity.getApplicationContext()).preferences.getString("regularLedColor", "Blue").equals("Blue"))
		{
			if(PreferencesHolder.getInstance(owner.owner.activity.getApplicationContext()).preferences.getString("regularLedColor", "Blue").equals("Red"))
			{
				selectedColor = 1;
			}
			else if(PreferencesHolder.getInstance(owner.owner.activity.getApplicationContext()).preferences.getString("regularLedColor", "Blue").equals("Green"))
			{
				selectedColor = 2;
			}
			else if(PreferencesHolder.getInstance(owner.owner.activity.getApplicationContext()).preferences.getString("regularLedColor", "Blue").equals("Yellow"))
			{
				selectedColor = 3;
			}
			else if(PreferencesHolder.getInstance(owner.owner.activity.getApplicationContext()).preferences.getString("regularLedColor", "Blue").equals("White"))
			{
				selectedColor = 4;
			}
		}
		// The pick listener gets the same colors array, so it can map a chosen index back to its
		// label.
		builder.setSingleChoiceItems(colors, selectedColor, new RegularLedColorPickListener(this, colors));
		builder.show();
	}
}
