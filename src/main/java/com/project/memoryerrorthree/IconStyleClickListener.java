package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;

import com.project.app.storage.PreferencesHolder;

/**
 * Selects notification icon 17: frame 17 is highlighted, the other 23 frames cleared, and 17
 * stored as "notificationIcon".
 */
class IconStyleClickListener implements View.OnClickListener {
	final MainSettingsFragment fragment;

	IconStyleClickListener(MainSettingsFragment settingsFragment) {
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
		fragment.notificationIconFrame17.setBackgroundResource(R.drawable.dividergreenhorizontal);
		fragment.notificationIconFrame18.setBackgroundResource(0);
		fragment.notificationIconFrame19.setBackgroundResource(0);
		fragment.notificationIconFrame20.setBackgroundResource(0);
		fragment.notificationIconFrame21.setBackgroundResource(0);
		fragment.notificationIconFrame22.setBackgroundResource(0);
		fragment.notificationIconFrame23.setBackgroundResource(0);
		fragment.notificationIconFrame24.setBackgroundResource(0);
		boolean saved = false;
		// Up to 5 commits while commit() returns false. After that the stored icon may differ from
		// the highlighted frame.
		while (!saved && tries < 5) {
			SharedPreferences.Editor preferenceEditor = PreferencesHolder.getInstance(fragment.activity.getApplicationContext()).preferences.edit();
			preferenceEditor.putInt("notificationIcon", 17);
			saved = preferenceEditor.commit();
			tries++;
		}
	}
}
