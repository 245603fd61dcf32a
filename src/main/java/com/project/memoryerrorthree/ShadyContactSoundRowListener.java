/*
 * On click, finds the shady contact notification sound description row and has the settings
 * fragment toggle its visibility, passing the fragment's matching toggle view.
 */
package com.project.memoryerrorthree;

import android.view.View;
import android.widget.TableRow;

class ShadyContactSoundRowListener implements View.OnClickListener
{
	final MainSettingsFragment owner;

	ShadyContactSoundRowListener(MainSettingsFragment owner)
	{
		this.owner = owner;
	}



	@Override
	public void onClick(View v)
	{
		TableRow row = (TableRow)owner.activity.findViewById(R.id.shady_contact_notifications_sound_description_row);
		
		this.owner.toggleRowVisibility(this.owner.shadyContactNotificationsSoundDescriptionToggle, row);
	}

}
