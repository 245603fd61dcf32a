/*
 * Shows the owning fragment's lastError as a short toast; lastError must be set first, since
 * calling toString on null throws.
 */
package com.project.memoryerrorthree;

import android.widget.Toast;

class ErrorToastRunnable implements Runnable
{
	final ContactListFragment owner;

	ErrorToastRunnable(ContactListFragment owner)
	{
		this.owner = owner;
	}



	@Override
	public void run()
	{
		Toast.makeText(owner.activity, owner.lastError.toString(), Toast.LENGTH_SHORT).show();
	}

}
