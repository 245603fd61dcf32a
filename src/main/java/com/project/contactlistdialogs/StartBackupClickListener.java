/*
 * When the dialog button is pressed, closes the hosting activity and starts the backup service by
 * action name, restricted to this app's own package.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;
import android.content.Intent;

class StartBackupClickListener implements DialogInterface.OnClickListener {
	
	final BackupEverythingDialogFragment owner;
	
	StartBackupClickListener(BackupEverythingDialogFragment instance) {
		owner=instance;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.getActivity().finish();
		owner.getActivity().startService(new Intent().setAction("com.project.memoryerrorthree.BackupService").setPackage(owner.getActivity().getPackageName()));
	}

}
