/*
 * Shows or hides the shady notification LED description row by passing the fragment's toggle view
 * and that row, found in the activity on each click, to MainSettingsFragment.toggleRowVisibility.
 */
package com.project.memoryerrorthree;

import android.view.View;
import android.widget.TableRow;

class ShadyLedDescriptionClickListener implements View.OnClickListener {

	final MainSettingsFragment owner;

	ShadyLedDescriptionClickListener(MainSettingsFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View view) {
		TableRow shadyLedDescriptionRow;
		shadyLedDescriptionRow = (TableRow) owner.activity
				.findViewById(R.id.shady_notification_led_description_row);
		owner.toggleRowVisibility(
				owner.shadyNotificationLedDescriptionToggle,
				shadyLedDescriptionRow);
	}
}
