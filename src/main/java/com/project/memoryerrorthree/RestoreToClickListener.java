/*
 * Selects vibration as the restore target. If "restoreTo" is false or missing, a click checks the
 * vibration button, unchecks the sound button and stores true. When the flag is already true, a
 * click changes nothing.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;
import com.project.app.storage.PreferencesHolder;

class RestoreToClickListener implements View.OnClickListener
{
	final CallFiltersFragment owner;

	RestoreToClickListener(CallFiltersFragment owner)
	{
		this.owner = owner;
	}



	@Override
	public void onClick(View view)
	{
		boolean successful;
		
		// The flag defaults to false, so a missing key is treated as sound and this branch runs.
		if(!PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences.getBoolean("restoreTo", false))
		{
			this.owner.restoreToSoundButton.setChecked(false);
			this.owner.restoreToVibrationButton.setChecked(true);
			
			successful = false;
			// Up to five commit attempts, ending at the first that returns true.
			for(int blah=0; !successful && blah < 5; blah++)
			{
				SharedPreferences.Editor toSave = PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences.edit();

				toSave.putBoolean("restoreTo", true);

				successful = toSave.commit();
			}
		}
	}

}
