package com.project.memoryerrorthree.base;

/**
 * Closes the crashed activity before launching the crash report screen.
 */
class ActivityCrashHandler implements Thread.UncaughtExceptionHandler {
	final BaseActivity activity;

	ActivityCrashHandler(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		activity.finish();

		// Wrapped because reportCrash takes an Exception, not any Throwable.
		Exception e = new Exception(ex);
		activity.reportCrash(activity, e);

		// A crash on the main thread leaves its looper dead, so the process is ended and Android
		// starts the report screen in a new one.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
