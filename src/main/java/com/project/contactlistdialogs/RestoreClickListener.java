/*
 * Finishes the hosting activity and starts the restore service. The service is reached through an
 * intent that carries its action name and is limited to this app's own package.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;
import android.content.Intent;

class RestoreClickListener implements DialogInterface.OnClickListener {

	final RestoreConfirmDialogFragment host;
	
	RestoreClickListener(final RestoreConfirmDialogFragment parent) {
		this.host = parent;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		host.getActivity().finish();
		host.getActivity().startService(
				new Intent().setAction("com.project.memoryerrorthree.RestoreService").setPackage(host.getActivity().getPackageName()));
		
	}

} // END
