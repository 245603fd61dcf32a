/*
 * Toggles the custom shady LED colour flag. It reads and writes the flag through the
 * PreferencesHolder singleton and reads labels through ResourcesHolder, both from the fragment's
 * application context. The dialog's button listeners are built from this listener so they can
 * reach the same fragment.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;
import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;
import com.project.contactlistdialogs.IconAlertDialogBuilder;

/**
 * Shady twin of CustomLedColorClickListener: on turns "customShadyLedColor" off; off opens the dialog
 * whose Continue picks the colour (ShadyLedColorPickerListener).
 */
class ShadyLedColorClickListener implements View.OnClickListener
{
	/**
	 * The fragment holding the indicator views and the activity. The dialog listeners reach it
	 * through this field.
	 */
	final MainSettingsFragment settingsScreen;

	ShadyLedColorClickListener(MainSettingsFragment settingsScreen)
	{
		this.settingsScreen = settingsScreen;
	}

	@Override
	public void onClick(View v)
	{
		// A missing key reads as false, so the first tap opens the dialog instead of switching
		// off.
		if(PreferencesHolder.getInstance(settingsScreen.activity.getApplicationContext()).preferences.getBoolean("customShadyLedColor", false))
		{
			// The indicator and text change before the write, so the screen shows off even if all
			// five commits fail.
			settingsScreen.customShadyLedColorCheck.setBackgroundResource(R.drawable.red);
			settingsScreen.customShadyLedColorText.setText(ResourcesHolder.getInstance(settingsScreen.activity.getApplicationContext()).resources.getString(R.string.Shady_LED_Color_Off));
			boolean successful = false;
			// Up to five attempts, each with a new editor, stopping at the first commit that
			// returns true.
			for(int i=0; !successful && i < 5; i++)
			{
				SharedPreferences.Editor editor = PreferencesHolder.getInstance(settingsScreen.activity.getApplicationContext()).preferences.edit();
				editor.putBoolean("customShadyLedColor", false);
				successful = editor.commit();
			}
			settingsScreen.customShadyLedColorCheck.invalidate();
		}
		else
		{
			// Nothing is stored on this path. Any change to the flag is left to
			// ShadyLedColorPickerListener behind Continue.
			IconAlertDialogBuilder builder = new IconAlertDialogBuilder(settingsScreen.activity);
			builder.setTitle(ResourcesHolder.getInstance(settingsScreen.activity.getApplicationContext()).resources.getString(R.string.Custom_Shady_LED_Color));
			builder.setMessage(ResourcesHolder.getInstance(settingsScreen.activity.getApplicationContext()).resources.getString(R.string.Custom_LED_Color_Message));
			builder.setPositiveButton(ResourcesHolder.getInstance(settingsScreen.activity.getApplicationContext()).resources.getString(R.string.Continue), new ShadyLedColorPickerListener(this));
			// Close gets a NoOpDialogClickListener built from this listener rather than a null
			// listener.
			builder.setNegativeButton(ResourcesHolder.getInstance(settingsScreen.activity.getApplicationContext()).resources.getString(R.string.Close), new NoOpDialogClickListener(this));
			builder.show();
		}
	}
}
