/*
 * Flips the "shadyNotificationLed" preference on each click and updates the LED check and its text
 * to match: green with the on-string when enabling, red with the off-string when disabling. An
 * absent key reads as true, so the first click turns it off.
 */
package com.project.memoryerrorthree;

import android.view.View;

class ToggleShadyNotificationLedListener implements android.view.View.OnClickListener
{
	final MainSettingsFragment screen;

	ToggleShadyNotificationLedListener(MainSettingsFragment screen)
	{
		this.screen = screen;
	}
	

	@Override
    public void onClick(View v)
    {
		android.content.SharedPreferences preferences = com.project.app.storage.PreferencesHolder.getInstance(screen.activity.getApplicationContext()).preferences;
		// Each branch writes the opposite of the value read here, so the stored flag alternates
		// with every click.
		if(preferences.getBoolean("shadyNotificationLed", true) == false)
		{
			screen.shadyNotificationLedCheck.setBackgroundResource(R.drawable.green);
			screen.shadyNotificationLedText.setText(com.project.app.storage.ResourcesHolder.getInstance(screen.activity.getApplicationContext()).resources.getString(R.string.Shady_Notification_LEDS_On));
	    	android.content.SharedPreferences.Editor editor;
	    	boolean everythingOk = false;
			int attempt = 0;
			while(!everythingOk && attempt < 5)
			{
				editor = com.project.app.storage.PreferencesHolder.getInstance(screen.activity.getApplicationContext()).preferences.edit();
				editor.putBoolean("shadyNotificationLed", true);
				everythingOk = editor.commit();
				attempt++;
			}
			screen.shadyNotificationLedCheck.invalidate();
		}
		else
		{
			screen.shadyNotificationLedCheck.setBackgroundResource(R.drawable.red);
			screen.shadyNotificationLedText.setText(com.project.app.storage.ResourcesHolder.getInstance(screen.activity.getApplicationContext()).resources.getString(R.string.Shady_Notification_LEDS_Off));
	    	android.content.SharedPreferences.Editor editor;
	    	boolean everythingOk = false;
			int attempt = 0;
			// Up to five commit attempts; the check and text are set before the loop, so they show
			// the new state even if every commit fails.
			while(!everythingOk && attempt < 5)
			{
				editor = com.project.app.storage.PreferencesHolder.getInstance(screen.activity.getApplicationContext()).preferences.edit();
				editor.putBoolean("shadyNotificationLed", false);
				everythingOk = editor.commit();
				attempt++;
			}
			screen.shadyNotificationLedCheck.invalidate();
		}
    }
}
