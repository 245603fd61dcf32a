/*
 * Runnable that turns an exception's text into a short toast, shown with its Messager as the
 * context.
 */
package com.project.memoryerrorthree;

import android.widget.Toast;

class ErrorToastTask implements Runnable
{
	final Messager owner;

	ErrorToastTask(Messager owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		// Shows owner.lastException, which BackgroundDownloadTask sets before posting this.
		Toast.makeText(owner, owner.lastException.toString(), Toast.LENGTH_SHORT).show();
	}

}
