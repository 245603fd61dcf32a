/*
 * Forwards each tap to the fragment's toggleRowVisibility, pairing its vibration description
 * toggle with the vibration description row.
 */
package com.project.memoryerrorthree;

import android.view.View;
import android.widget.TableRow;

/**
 * Shows or hides the vibration description row. The row is looked up from the activity on every
 * click.
 */
class RegularVibrationRowClickListener implements View.OnClickListener {
	final MainSettingsFragment fragment;

	RegularVibrationRowClickListener(MainSettingsFragment settingsFragment) {
		fragment = settingsFragment;
	}

	@Override
	public void onClick(View v) {
		// The cast assumes the id names a TableRow; findViewById returns null if the activity's
		// layout lacks that id.
		TableRow regularContactNotificationsVibrationDescriptionRow = (TableRow) fragment.activity
				.findViewById(R.id.regular_contact_notifications_vibration_description_row);
		fragment.toggleRowVisibility(fragment.regularContactNotificationsVibrationDescriptionToggle, regularContactNotificationsVibrationDescriptionRow);
	}
}
