/*
 * Creates the backup zip archive and posts a completion task to the service's handler; any
 * Throwable is saved on the service and an error task is posted instead.
 */
package com.project.memoryerrorthree;

class BackupRunnable implements Runnable
{
	final BackupService service;
	
	BackupRunnable(BackupService service)
	{
		this.service = service;
	}
	
	@Override
	public void run()
	{
		try
		{
			new BackupArchiver(service).createZipArchive();
			service.handler.post(new BackupCompletionTask(service));
		}
		catch(Throwable lastError)
		{
			service.lastError = lastError;
			service.handler.post(new BackupServiceErrorRunnable(service));
		}
	}
}
