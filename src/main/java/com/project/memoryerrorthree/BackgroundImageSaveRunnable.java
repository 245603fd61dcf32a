/*
 * Writes the image referenced by the intent to "contact_list_background.jpg" through
 * ThumbnailWriter, then posts the success runnable to the handler. Any Throwable, errors included,
 * is caught instead: it is wrapped, stored in the owner's lastError, and the failure runnable is
 * posted.
 */
package com.project.memoryerrorthree;

import android.content.Intent;
import android.os.Handler;
import com.project.activityresult.ThumbnailWriter;

class BackgroundImageSaveRunnable implements Runnable
{
	final ContactListFragment owner;

	private final Intent intent;
	private final Handler handler;
	private final Runnable successRunnable;
	private final Runnable failureRunnable;

	BackgroundImageSaveRunnable(ContactListFragment owner, Intent intent, Handler handler, Runnable successRunnable, Runnable failureRunnable)
	{
		this.owner = owner;
		this.intent = intent;
		this.handler = handler;
		this.successRunnable = successRunnable;
		this.failureRunnable = failureRunnable;
	}



	@Override
	public void run()
	{
		try
		{
			new ThumbnailWriter().writeThumbnail(owner.activity, intent, "contact_list_background.jpg");

			handler.post(successRunnable);
		}
		catch(Throwable bad)
		{
			// This is set before the post, so a failure runnable that reads owner.lastError, as
			// ErrorToastRunnable does, finds it already filled.
			owner.lastError = new Exception(bad);

			handler.post(this.failureRunnable);
		}
	}

}
