/*
 * Stores the int 2 under "CLBG" in shared preferences, then has the owning fragment reload its
 * background and refresh its contacts. The save comes first, so both calls run after the new value
 * is written.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import com.project.app.storage.PreferencesHolder;

class ClbgResetRunnable implements Runnable
{
	final ContactListFragment owner;

	ClbgResetRunnable(ContactListFragment owner)
	{
		this.owner = owner;
	}



	private void storeClbgValue()
	{
		boolean successful;
		
		successful = false;
		// Tries the commit up to five times and stops at the first success; if all five fail, the
		// loop ends quietly and run still reloads.
		for(int blah=0; !successful && blah < 5; blah++)
		{
			SharedPreferences.Editor toSave = PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences.edit();

			toSave.putInt("CLBG", 2);

			successful = toSave.commit();
		}
	}



	@Override
	public void run()
	{
		this.storeClbgValue();
		this.owner.loadBackground();
		this.owner.refreshContacts();
	}

}
