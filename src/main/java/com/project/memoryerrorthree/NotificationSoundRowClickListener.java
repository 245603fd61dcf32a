/*
 * On click, looks up the custom notification sound description row in the activity and passes it,
 * with its toggle, to the fragment's toggleRowVisibility.
 */
package com.project.memoryerrorthree;

import android.view.View;
import android.widget.TableRow;

class NotificationSoundRowClickListener implements View.OnClickListener {

		final MainSettingsFragment screen;
		
		NotificationSoundRowClickListener(MainSettingsFragment screen2) {
			 this.screen = screen2;
		}
		
        public void onClick(View v) {
        	TableRow row = (TableRow) screen.activity.findViewById(R.id.custom_notification_sound2_description_row);
        	screen.toggleRowVisibility(screen.customNotificationSound2DescriptionToggle, row);
        }

}
