package com.project.memoryerrorthree.base;

/**
 * Finishes the crashed activity first, then opens the crash report screen from it.
 */
class FragmentActivityCrashHandler implements Thread.UncaughtExceptionHandler {
	final BaseFragmentActivity activity;

	FragmentActivityCrashHandler(BaseFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		activity.finish();

		// Wrapped since reportCrash accepts an Exception; the original Throwable becomes its
		// cause.
		Exception e = new Exception(ex);
		activity.reportCrash(activity, e);

		// A crash on the main thread leaves its looper dead, so the process is ended and Android
		// starts the report screen in a new one.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
