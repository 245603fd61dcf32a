/*
 * Flips the stored callMask preference and updates the check image and label that show it. A click
 * while it is on always turns it off. A click while it is off turns it on only if allToVoiceMail
 * is false. Otherwise the preference is left alone and a toast asks for send-to-voicemail to be
 * disabled first, so this listener never lets both be on at once.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

class CallMaskToggleClickListener implements View.OnClickListener {

	final CallFiltersFragment owner;

	CallMaskToggleClickListener(CallFiltersFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View view) {
		boolean enabled;
		boolean saved;
		int attempts;
		enabled = PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences
				.getBoolean("callMask", false);
		// A missing callMask key reads as false, so the first click on a fresh install takes the
		// enabling branch.
		if (enabled) {
			owner.callMaskCheck.setBackgroundResource(R.drawable.red);
			owner.callMaskText.setText(ResourcesHolder.getInstance(owner.activity.getApplicationContext()).resources
					.getString(R.string.Call_Mask_Disabled));
			saved = false;
			attempts = 0;
			// The commit is retried up to five times until it reports success; the color and label
			// set above stay as they are whatever the commits return.
			while (!saved && attempts < 5) {
				SharedPreferences.Editor prefsEdit = PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences
						.edit();
				prefsEdit.putBoolean("callMask", false);
				saved = prefsEdit.commit();
				++attempts;
			}
			// invalidate forces a redraw with the new background.
			owner.callMaskCheck.invalidate();
		} else if (!PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences
				.getBoolean("allToVoiceMail", false)) {
			owner.callMaskCheck.setBackgroundResource(R.drawable.green);
			owner.callMaskText.setText(ResourcesHolder.getInstance(owner.activity.getApplicationContext()).resources
					.getString(R.string.Call_Mask_Enabled));
			saved = false;
			attempts = 0;
			while (!saved && attempts < 5) {
				SharedPreferences.Editor prefsEdit = PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences
						.edit();
				prefsEdit.putBoolean("callMask", true);
				saved = prefsEdit.commit();
				++attempts;
			}
			owner.callMaskCheck.invalidate();
		} else {
			owner.showToast(
					ResourcesHolder.getInstance(owner.activity.getApplicationContext()).resources
							.getString(R.string.Disable_Send_To_Voicemail_First),
					owner.activity);
		}
	}
}
