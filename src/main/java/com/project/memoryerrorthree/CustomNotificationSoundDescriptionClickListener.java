/*
 * Each click finds the custom notification sound description row and hands it, with the fragment's
 * matching toggle view, to the fragment's toggleRowVisibility.
 */
package com.project.memoryerrorthree;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TableRow;

class CustomNotificationSoundDescriptionClickListener implements OnClickListener {

	final MainSettingsFragment settings;

	CustomNotificationSoundDescriptionClickListener(MainSettingsFragment aSettings) {
		settings = aSettings;
	}

	@Override
	public void onClick(View v) {

		TableRow tableRow = (TableRow) settings.activity
				.findViewById(R.id.custom_notification_sound_description_row);
		settings.toggleRowVisibility(
				settings.customNotificationSoundDescriptionToggle,
				tableRow);

	}

}
