/*
 * Click handler that paints the check first and then posts IcsPreparerRunnable to the check view's
 * queue, so the green background can be drawn before the runnable's work runs.
 */
package com.project.memoryerrorthree;

import android.view.View;

/**
 * Shows the check green while IcsPreparerRunnable enables the launcher alias; the runnable turns it
 * red again and reports the outcome.
 */
class IcsPreparerClickListener implements View.OnClickListener
{
	final MainSettingsFragment settingsScreen;

	IcsPreparerClickListener(MainSettingsFragment settingsScreen)
	{
		this.settingsScreen = settingsScreen;
	}

	@Override
	public void onClick(View v)
	{
		settingsScreen.icsPreparerCheck.setBackgroundResource(R.drawable.green);
		settingsScreen.icsPreparerCheck.post(new IcsPreparerRunnable(this));
	}
}
