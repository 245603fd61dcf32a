/*
 * Handles a click that clears the "restoreTo" preference: only when it is currently true does it
 * check the sound button, uncheck the vibration button and write false. When the key is false or
 * absent, nothing happens.
 */
package com.project.memoryerrorthree;

import android.view.View;

class RestoreToUnsetListener implements android.view.View.OnClickListener
{
	final CallFiltersFragment panel;
	
	RestoreToUnsetListener(CallFiltersFragment panel)
	{		
		this.panel = panel;
	}
	@Override
    public void onClick(View v)
    {
        android.content.SharedPreferences preferences = com.project.app.storage.PreferencesHolder.getInstance(panel.activity.getApplicationContext()).preferences;
		if(preferences.getBoolean("restoreTo", false) == true)
		{
	    	android.content.SharedPreferences.Editor editor;
	    	boolean everythingOk = false;
			int attempt = 0;
			panel.restoreToSoundButton.setChecked(true);
			panel.restoreToVibrationButton.setChecked(false);
			// commit() returns false on a failed write, so the loop retries up to five times and
			// then stops without reporting; the buttons are already switched either way.
			while(!everythingOk && attempt < 5)
			{
				editor = com.project.app.storage.PreferencesHolder.getInstance(panel.activity.getApplicationContext()).preferences.edit();
				editor.putBoolean("restoreTo", false);
				everythingOk = editor.commit();
				attempt++;
			}
		}
    }
}
