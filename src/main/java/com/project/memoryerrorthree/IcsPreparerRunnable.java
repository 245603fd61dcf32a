/*
 * Runs the launcher alias step for the settings screen reached through the click listener. It
 * first sets the indicator red, then toasts the processed message, or the failed message if
 * enableLauncherAlias throws an Exception.
 */
package com.project.memoryerrorthree;

import android.widget.Toast;

class IcsPreparerRunnable implements Runnable {

	final IcsPreparerClickListener preparer;
	IcsPreparerRunnable(IcsPreparerClickListener preparer){
		this.preparer = preparer;
	}
	@Override
	public void run(){
		preparer.settingsScreen.icsPreparerCheck.setBackgroundResource(R.drawable.red);
		try {
			preparer.settingsScreen.enableLauncherAlias();
			Toast.makeText(preparer.settingsScreen.activity, preparer.settingsScreen.activity.getResources().getString(R.string.ics_preparer_processed), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			Toast.makeText(preparer.settingsScreen.activity, preparer.settingsScreen.activity.getResources().getString(R.string.ics_preparer_failed), Toast.LENGTH_SHORT).show();
		}
	}
}
