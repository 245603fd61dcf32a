/*
 * Acts as a toggle for "customRegularLedColor". When the flag is on, a click turns it off: it
 * shows the red drawable and the "off" text and saves false. When the flag is off, the click only
 * opens a dialog: Continue hands over to RegularLedColorPickerClickListener and Close to
 * EmptyColorDialogClickListener. This method never sets the flag to true.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;
import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;
import com.project.contactlistdialogs.IconAlertDialogBuilder;

class CustomLedColorClickListener implements View.OnClickListener
{
	final MainSettingsFragment owner;

	CustomLedColorClickListener(MainSettingsFragment owner)
	{
		this.owner = owner;
	}



	@Override
	public void onClick(View v)
	{
		IconAlertDialogBuilder builder;
		
		// The flag defaults to false, so a missing key takes the dialog branch.
		if(PreferencesHolder.getInstance(this.owner.activity.getApplicationContext()).preferences.getBoolean("customRegularLedColor", false))
		{
			boolean successful;
	
			// The view is updated before saving, so the red "off" state shows even if every commit
			// attempt fails.
			this.owner.customRegularLedColorCheck.setBackgroundResource(R.drawable.red);
			this.owner.customRegularLedColorText.setText(ResourcesHolder.getInstance(owner.activity.getApplicationContext()).resources.getString(R.string.Regular_LED_Color_Off));
	
			successful = false;
			// Up to five commit attempts, stopping at the first that returns true.
			for(int blah=0; !successful && blah < 5; blah++)
			{
				SharedPreferences.Editor noGood = PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences.edit();

				noGood.putBoolean("customRegularLedColor", false);

				successful = noGood.commit();
			}

			// Requests a redraw of the check view after its background changed.
			this.owner.customRegularLedColorCheck.invalidate();
		}
		else
		{
			builder = new IconAlertDialogBuilder(this.owner.activity);
			builder.setTitle(ResourcesHolder.getInstance(owner.activity.getApplicationContext()).resources.getString(R.string.Custom_Regular_LED_Color));
			builder.setMessage(ResourcesHolder.getInstance(owner.activity.getApplicationContext()).resources.getString(R.string.Custom_LED_Color_Message));
			// Both dialog listeners are built with this listener instance rather than with the
			// fragment.
			builder.setPositiveButton(ResourcesHolder.getInstance(owner.activity.getApplicationContext()).resources.getString(R.string.Continue), new RegularLedColorPickerClickListener(this));
			builder.setNegativeButton(ResourcesHolder.getInstance(owner.activity.getApplicationContext()).resources.getString(R.string.Close), new EmptyColorDialogClickListener(this));
			builder.show();
		}
	}

}
