package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;

import com.project.app.storage.PreferencesHolder;

/**
 * Selects notification icon 20: frame 20 is highlighted, all 24 frames otherwise cleared, and 20
 * stored as "notificationIcon". The frame number must match the stored value.
 */
class BackgroundResetClickListener implements View.OnClickListener {
	final MainSettingsFragment fragment;

	BackgroundResetClickListener(MainSettingsFragment settingsFragment) {
		fragment = settingsFragment;
	}

	@Override
	public void onClick(View v) {
		int tries = 0;
		fragment.notificationIconFrame1.setBackgroundResource(0);
		fragment.notificationIconFrame2.setBackgroundResource(0);
		fragment.notificationIconFrame3.setBackgroundResource(0);
		fragment.notificationIconFrame4.setBackgroundResource(0);
		fragment.notificationIconFrame5.setBackgroundResource(0);
		fragment.notificationIconFrame6.setBackgroundResource(0);
		fragment.notificationIconFrame7.setBackgroundResource(0);
		fragment.notificationIconFrame8.setBackgroundResource(0);
		fragment.notificationIconFrame9.setBackgroundResource(0);
		fragment.notificationIconFrame10.setBackgroundResource(0);
		fragment.notificationIconFrame11.setBackgroundResource(0);
		fragment.notificationIconFrame12.setBackgroundResource(0);
		fragment.notificationIconFrame13.setBackgroundResource(0);
		fragment.notificationIconFrame14.setBackgroundResource(0);
		fragment.notificationIconFrame15.setBackgroundResource(0);
		fragment.notificationIconFrame16.setBackgroundResource(0);
		fragment.notificationIconFrame17.setBackgroundResource(0);
		fragment.notificationIconFrame18.setBackgroundResource(0);
		fragment.notificationIconFrame19.setBackgroundResource(0);
		// Exactly one frame carries the highlight. Adding a frame means updating this listener and
		// its siblings.
		fragment.notificationIconFrame20.setBackgroundResource(R.drawable.dividergreenhorizontal);
		fragment.notificationIconFrame21.setBackgroundResource(0);
		fragment.notificationIconFrame22.setBackgroundResource(0);
		fragment.notificationIconFrame23.setBackgroundResource(0);
		fragment.notificationIconFrame24.setBackgroundResource(0);
		boolean saved = false;
		// commit() is retried up to 5 times while it returns false. If all fail, the preference
		// keeps its old value although the highlight has already moved.
		while (!saved && tries < 5) {
			SharedPreferences.Editor preferenceEditor = PreferencesHolder.getInstance(fragment.activity.getApplicationContext()).preferences.edit();
			preferenceEditor.putInt("notificationIcon", 20);
			saved = preferenceEditor.commit();
			tries++;
		}
	}
}
