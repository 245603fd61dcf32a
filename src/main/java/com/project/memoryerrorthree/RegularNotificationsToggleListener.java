/*
 * On each tap, finds the regular notifications body description row in the activity and passes it
 * with the body description toggle to toggleRowVisibility on the fragment.
 */
package com.project.memoryerrorthree;

import android.view.View;
import android.widget.TableRow;

class RegularNotificationsToggleListener implements View.OnClickListener
{
	final MainSettingsFragment owner;

	RegularNotificationsToggleListener(MainSettingsFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		TableRow row = (TableRow)owner.activity.findViewById(R.id.regular_notifications_body_description_row);
		
		this.owner.toggleRowVisibility(this.owner.disableRegularNotificationBodyDescriptionToggle, row);
	}

}
