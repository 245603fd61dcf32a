/*
 * Toggles the disableRegularNotificationTextText preference and the check and label tied to it.
 * When the stored value is true, the default when missing, a click stores false and shows the red
 * check with the disabled-title text. Otherwise it stores true and shows the green check with the
 * enabled-title text. The views change first and the preference is written afterwards.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

class RegularNotificationTitleToggleClickListener implements View.OnClickListener {

	final MainSettingsFragment owner;

	RegularNotificationTitleToggleClickListener(MainSettingsFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View view) {
		boolean enabled;
		boolean saved;
		int attempts;
		// A missing key reads as true, so the first click on a fresh install switches to the red,
		// disabled state.
		enabled = PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences
				.getBoolean("disableRegularNotificationTextText", true);
		if (enabled) {
			owner.disableRegularNotificationTextCheck
					.setBackgroundResource(R.drawable.red);
			owner.disableRegularNotificationTextText
					.setText(ResourcesHolder.getInstance(owner.activity.getApplicationContext()).resources
							.getString(R.string.Regular_Notifications_Title_Disabled));
			saved = false;
			attempts = 0;
			// Commits are retried up to five times until one reports success.
			while (!saved && attempts < 5) {
				SharedPreferences.Editor prefsEdit = PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences
						.edit();
				prefsEdit.putBoolean("disableRegularNotificationTextText",
						false);
				saved = prefsEdit.commit();
				++attempts;
			}
			// invalidate forces the check to redraw with its new background.
			owner.disableRegularNotificationTextCheck.invalidate();
		} else {
			owner.disableRegularNotificationTextCheck
					.setBackgroundResource(R.drawable.green);
			owner.disableRegularNotificationTextText
					.setText(ResourcesHolder.getInstance(owner.activity.getApplicationContext()).resources
							.getString(R.string.Regular_Notifications_Title_Enabled));
			saved = false;
			attempts = 0;
			// Commits are retried the same way, up to five tries.
			while (!saved && attempts < 5) {
				SharedPreferences.Editor prefsEdit = PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences
						.edit();
				prefsEdit.putBoolean("disableRegularNotificationTextText",
						true);
				saved = prefsEdit.commit();
				++attempts;
			}
			owner.disableRegularNotificationTextCheck.invalidate();
		}
	}
}
