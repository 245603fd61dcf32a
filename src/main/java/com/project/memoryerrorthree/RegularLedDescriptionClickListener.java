/*
 * Each click finds the regular notification LED description row and hands it, with the fragment's
 * matching toggle view, to the fragment's toggleRowVisibility.
 */
package com.project.memoryerrorthree;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TableRow;

class RegularLedDescriptionClickListener implements OnClickListener {

	final MainSettingsFragment settings;

	RegularLedDescriptionClickListener(MainSettingsFragment aSettings) {
		settings = aSettings;
	}

	@Override
	public void onClick(View v) {
   
		TableRow tableRow = (TableRow) settings.activity
				.findViewById(R.id.regular_notification_led_description_row);
		settings.toggleRowVisibility(
				settings.regularNotificationLedDescriptionToggle,
				tableRow);
	}

}
