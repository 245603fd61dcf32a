/*
 * Switches the customNotificationIcon preference between on and off on each click, updating the
 * indicator color and label and sliding the two icon rows out or in to match. The stored value
 * picks the branch, so the screen follows storage rather than the indicator.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

class CustomNotificationIconToggleListener implements OnClickListener {

	final MainSettingsFragment settings;

	CustomNotificationIconToggleListener(MainSettingsFragment aSettings) {
		settings = aSettings;
	}
	@Override
	public void onClick(View v) {
		// An unset key counts as on, so the first click turns the feature off.
		if (PreferencesHolder.getInstance(settings.activity
				.getApplicationContext()).preferences.getBoolean(
				"customNotificationIcon", true)) {
			settings.customNotificationIconCheck
					.setBackgroundResource(R.drawable.red);
			settings.customNotificationIconText
					.setText(ResourcesHolder.getInstance(
							settings.activity.getApplicationContext()).resources
							.getString(R.string.Custom_Notification_Icons_Off));

			// The rows are not hidden here; only the slide-out animation is started on each of
			// them.
			settings.regularIconRow
					.startAnimation(CallFiltersFragment.createSlideOutAnimation(settings.regularIconRow));
			settings.shadyIconRow
					.startAnimation(CallFiltersFragment.createSlideOutAnimation(settings.shadyIconRow));

			boolean result = false;
			int i = 0;
			// Up to five commit attempts, stopping at the first success.
			while (result == false && i < 5) {
				SharedPreferences.Editor editor = PreferencesHolder.getInstance(
						settings.activity.getApplicationContext()).preferences
						.edit();
				editor.putBoolean("customNotificationIcon", false);
				result = editor.commit();
				i++;
			}
			// invalidate asks the indicator to redraw with its new background.
			settings.customNotificationIconCheck.invalidate();
		} else {
			settings.customNotificationIconCheck
					.setBackgroundResource(R.drawable.green);
			settings.customNotificationIconText
					.setText(ResourcesHolder.getInstance(
							settings.activity.getApplicationContext()).resources
							.getString(R.string.Custom_Notification_Icons_On));

			// The rows are made visible before the slide-in starts, so the animation has something
			// to show.
			settings.regularIconRow.setVisibility(View.VISIBLE);
			settings.shadyIconRow.setVisibility(View.VISIBLE);
			settings.regularIconRow
					.startAnimation(CallFiltersFragment.createSlideInAnimation());
			settings.shadyIconRow
					.startAnimation(CallFiltersFragment.createSlideInAnimation());

			boolean result = false;
			int i = 0;
			while (result == false && i < 5) {
				SharedPreferences.Editor editor = PreferencesHolder.getInstance(
						settings.activity.getApplicationContext()).preferences
						.edit();
				editor.putBoolean("customNotificationIcon", true);
				result = editor.commit();
				i++;
			}
			settings.customNotificationIconCheck.invalidate();
		}
	}

}
