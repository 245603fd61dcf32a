/*
 * On each click, reads the "enableDisable" preference, with "on" as the default, to decide the
 * direction. When it is on, the click only builds and shows a warning dialog whose Continue button
 * is SmsFilteringDisableListener and whose Cancel does nothing, and the preference is untouched
 * until Continue. When it is off, the check turns green, the label shows the enabled text, and
 * "on" is written back at once.
 */
package com.project.memoryerrorthree;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

/**
 * Master switch for SMS/MMS filtering. Turning it off needs confirmation (SmsFilteringDisableListener
 * also turns off additional SMS security and MMS filtering); turning it on is immediate.
 */
class FilteringToggleClickListener implements View.OnClickListener {

	final MainSettingsFragment host;

	FilteringToggleClickListener(MainSettingsFragment settings) {
		this.host = settings;
	}

	@Override
	public void onClick(View view) {
		// A missing key counts as on, so a fresh install shows the warning on the first click.
		if (PreferencesHolder.getInstance(host.activity.getApplicationContext()).preferences.getString("enableDisable", "on").equals("on")) {
			AlertDialog.Builder alert = new AlertDialog.Builder(host.activity);
			alert.setIcon(R.drawable.logo);
			alert.setTitle(ResourcesHolder.getInstance(host.activity.getApplicationContext()).resources.getString(R.string.Warning));
			alert.setMessage(ResourcesHolder.getInstance(host.activity.getApplicationContext()).resources.getString(R.string.Disable_SMS_MMS_Warning));
			alert.setPositiveButton(ResourcesHolder.getInstance(host.activity.getApplicationContext()).resources.getString(R.string.Continue), new SmsFilteringDisableListener(this));
			alert.setNegativeButton(ResourcesHolder.getInstance(host.activity.getApplicationContext()).resources.getString(R.string.Cancel), new FilteringCancelListener(this));
			alert.show();
		} else {
			host.enableDisableCheck.setBackgroundResource(R.drawable.green);
			host.enableDisableText.setText(ResourcesHolder.getInstance(host.activity.getApplicationContext()).resources.getString(R.string.SMS_MMS_Filtering_Enabled));
			boolean res = false;
			int i = 0;
			// commit() returns false when the write fails. The loop retries up to five times and
			// then gives up without notice, while the view is already green.
			while (!res && i < 5) {
				SharedPreferences.Editor editor = PreferencesHolder.getInstance(host.activity.getApplicationContext()).preferences.edit();
				editor.putString("enableDisable", "on");
				res = editor.commit();
				i++;
			}
			host.enableDisableCheck.invalidate();
		}
	}
}
