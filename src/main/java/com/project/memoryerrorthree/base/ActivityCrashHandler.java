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
	}
}
