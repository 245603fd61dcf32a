/*
 * Button handler that runs the starting popups again. It creates a new StartingPopups for the same
 * activity and calls execute on it, rather than reusing the stored instance.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;

class RestartPopupsClickListener implements DialogInterface.OnClickListener {
	
	final StartingPopups popups;
	
	RestartPopupsClickListener(StartingPopups popups) {
		this.popups = popups;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
			
		// Restart the starting popups
		StartingPopups startingPopups = new StartingPopups(popups.activity);
		startingPopups.execute();
	}
}
