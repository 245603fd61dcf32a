/*
 * Writes the file through ThumbnailWriter on whatever thread runs it, then hands control back
 * through handler, whose thread runs either saveTask or errorTask.
 */
package com.project.memoryerrorthree;

import android.content.Intent;
import android.os.Handler;
import com.project.activityresult.ThumbnailWriter;

/**
 * Writes the picture picked for Messager's background (request 14) to the contact's background
 * file, then posts the save task, or the error task after any failure.
 */
class BackgroundDownloadTask implements Runnable
{
	final Messager owner;

	private final Intent intent;
	private final Handler handler;
	private final BackgroundSaveTask saveTask;
	private final ErrorToastTask errorTask;

	BackgroundDownloadTask(Messager owner, Intent intent, Handler handler, BackgroundSaveTask saveTask, ErrorToastTask errorTask)
	{
		this.owner = owner;
		this.intent = intent;
		this.handler = handler;
		this.saveTask = saveTask;
		this.errorTask = errorTask;
	}

	@Override
	public void run()
	{
		try
		{
			// The file name comes from saveTask, so the save step records exactly the file written
			// here.
			new ThumbnailWriter().writeThumbnail(owner, intent, saveTask.fileName);

			handler.post(saveTask);
		}
		catch(Throwable bad)
		{
			// Any Throwable, errors included, is wrapped and kept on owner.lastException before
			// the error task is posted.
			owner.lastException = new Exception(bad);

			handler.post(errorTask);
		}
	}

}
