/*
 * Toggles the star_enabled preference for the contact settings screen and updates its label, its
 * check color and whether the star row is shown. When enabled, the default if the key is missing,
 * a click stores false, shows the red check and removes the row. When disabled, a click stores
 * true, shows the green check and displays the row again. The preference is written before any
 * view changes.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TableRow;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

class StarToggleClickListener implements View.OnClickListener {

	final ContactSettings owner;

	StarToggleClickListener(ContactSettings contactSettings) {
		owner = contactSettings;
	}

	@Override
	public void onClick(View view) {
		boolean enabled;
		boolean saved;
		int attempts;
		enabled = PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences.getBoolean("star_enabled", true);
		if (enabled) {
			saved = false;
			attempts = 0;
			// The commit is retried up to five times, stopping at the first success.
			while (!saved && attempts < 5) {
				SharedPreferences.Editor prefsEdit = PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences
						.edit();
				prefsEdit.putBoolean("star_enabled", false);
				saved = prefsEdit.commit();
				++attempts;
			}
			owner.starEnabledText.setText(ResourcesHolder.getInstance(owner.activity.getApplicationContext()).resources
					.getString(R.string.star_disabled));
			owner.starEnabledCheck
					.setBackgroundResource(R.drawable.red);
			((TableRow) owner
					.findViewById(R.id.star_row)).setVisibility(View.GONE);
		} else {
			saved = false;
			attempts = 0;
			// The same retry of up to five commits applies when enabling.
			while (!saved && attempts < 5) {
				SharedPreferences.Editor prefsEdit = PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences
						.edit();
				prefsEdit.putBoolean("star_enabled", true);
				saved = prefsEdit.commit();
				++attempts;
			}
			owner.starEnabledText.setText(ResourcesHolder.getInstance(owner.activity.getApplicationContext()).resources
					.getString(R.string.star_enabled));
			owner.starEnabledCheck
					.setBackgroundResource(R.drawable.green);
			((TableRow) owner
					.findViewById(R.id.star_row)).setVisibility(View.VISIBLE);
		}
	}
}
