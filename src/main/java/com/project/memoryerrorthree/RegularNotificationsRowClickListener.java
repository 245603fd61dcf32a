/*
 * On each tap, looks up the regular notifications title description row from the activity and
 * passes it, together with the fragment's toggle view, to the fragment's toggleRowVisibility.
 */
package com.project.memoryerrorthree;

import android.view.View;
import android.widget.TableRow;

class RegularNotificationsRowClickListener implements View.OnClickListener
{
	final MainSettingsFragment owner;

	RegularNotificationsRowClickListener(MainSettingsFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		TableRow row = (TableRow)owner.activity.findViewById(R.id.regular_notifications_title_description_row);
		
		this.owner.toggleRowVisibility(this.owner.disableRegularNotificationTextDescriptionToggle, row);
	}

}
