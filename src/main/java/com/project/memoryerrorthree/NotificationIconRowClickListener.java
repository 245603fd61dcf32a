/*
 * On click, finds the custom notification icon description row in the activity and hands it, with
 * its toggle, to the fragment's toggleRowVisibility.
 */
package com.project.memoryerrorthree;

import android.view.View;
import android.widget.TableRow;

class NotificationIconRowClickListener implements View.OnClickListener {
	
	final MainSettingsFragment screen;
	
	NotificationIconRowClickListener(MainSettingsFragment screen) {
		this.screen = screen;
	}
	
    public void onClick(View v) {
    	TableRow row = (TableRow) screen.activity.findViewById(R.id.custom_notification_icon_description_row);
    	screen.toggleRowVisibility(screen.customNotificationIconDescriptionToggle, row);
    }

}
