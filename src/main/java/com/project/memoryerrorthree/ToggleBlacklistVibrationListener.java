/*
 * Flips the "blacklistVibration" preference on each click and shows the new state on the settings
 * screen: a green background and the on-text when enabling, red and the off-text when disabling. A
 * missing key counts as true, so the first click on a fresh install turns it off. Each write is
 * committed synchronously with up to five attempts.
 */
package com.project.memoryerrorthree;

import android.view.View;

class ToggleBlacklistVibrationListener implements android.view.View.OnClickListener
{
	final MainSettingsFragment screen;

	ToggleBlacklistVibrationListener(MainSettingsFragment screen)
	{
		this.screen = screen;
	}

	@Override
    public void onClick(View v)
    {
		android.content.SharedPreferences preferences = com.project.app.storage.PreferencesHolder.getInstance(screen.activity.getApplicationContext()).preferences;
		// The branch taken writes the opposite of the value read here, so the stored flag
		// alternates with every click.
		if(preferences.getBoolean("blacklistVibration", true) == false)
		{
			screen.shadyContactNotificationsVibrationCheck.setBackgroundResource(R.drawable.green);
			screen.shadyContactNotificationsVibrationText.setText(com.project.app.storage.ResourcesHolder.getInstance(screen.activity.getApplicationContext()).resources.getString(R.string.Shady_Contact_Notifications_Vibration_Alert_On));
	    	android.content.SharedPreferences.Editor editor;
	    	boolean everythingOk = false;
			int attempt = 0;
			// Retries while commit() reports failure; the check and text are set before this loop,
			// so they show the new state whether or not a write succeeds.
			while(!everythingOk && attempt < 5)
			{
				editor = com.project.app.storage.PreferencesHolder.getInstance(screen.activity.getApplicationContext()).preferences.edit();
				editor.putBoolean("blacklistVibration", true);
				everythingOk = editor.commit();
				attempt++;
			}
			// Requests a redraw of the check view so its new background appears.
			screen.shadyContactNotificationsVibrationCheck.invalidate();
		}
		else
		{
			screen.shadyContactNotificationsVibrationCheck.setBackgroundResource(R.drawable.red);
			screen.shadyContactNotificationsVibrationText.setText(com.project.app.storage.ResourcesHolder.getInstance(screen.activity.getApplicationContext()).resources.getString(R.string.Shady_Contact_Notifications_Vibration_Alert_Off));
	    	android.content.SharedPreferences.Editor editor;
	    	boolean everythingOk = false;
			int attempt = 0;
			while(!everythingOk && attempt < 5)
			{
				editor = com.project.app.storage.PreferencesHolder.getInstance(screen.activity.getApplicationContext()).preferences.edit();
				editor.putBoolean("blacklistVibration", false);
				everythingOk = editor.commit();
				attempt++;
			}
			screen.shadyContactNotificationsVibrationCheck.invalidate();
		}
    }
}
