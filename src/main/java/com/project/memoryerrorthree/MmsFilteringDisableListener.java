/*
 * When Continue is chosen, turns the MMS service check on the host fragment red and sets its label
 * to the disabled text, then writes false under "enableDisableMMSService". The fragment is reached
 * through the MmsServiceToggleListener that built the dialog.
 */
package com.project.memoryerrorthree;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

/**
 * Continue button of the MMS warning: turns MMS service filtering off.
 */
class MmsFilteringDisableListener implements DialogInterface.OnClickListener {

	final MmsServiceToggleListener owner;

	MmsFilteringDisableListener(MmsServiceToggleListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.hostFragment.enableDisableMMSServiceCheck.setBackgroundResource(R.drawable.red);
		owner.hostFragment.enableDisableMMSServiceText.setText(ResourcesHolder.getInstance(owner.hostFragment.activity.getApplicationContext()).resources.getString(R.string.MMS_Service_Filtering_Disabled));
		boolean res = false;
		int i = 0;
		// Makes up to five commit attempts and stops at the first that returns true. The view is
		// already red whether or not any attempt succeeds.
		while (!res && i < 5) {
			SharedPreferences.Editor editor = PreferencesHolder.getInstance(owner.hostFragment.activity.getApplicationContext()).preferences.edit();
			editor.putBoolean("enableDisableMMSService", false);
			res = editor.commit();
			i++;
		}
		owner.hostFragment.enableDisableMMSServiceCheck.invalidate();
	}
}
