package com.project.memoryerrorthree.base;

import android.support.v4.app.FragmentActivity;

/**
 * Finishes the fragment's host activity, then reports the crash through the fragment.
 */
class FragmentCrashHandler implements Thread.UncaughtExceptionHandler {
	final CrashReportFragment fragment;
	// Kept from when the handler is installed, since getActivity() is null once the fragment is
	// detached.
	final FragmentActivity activity;

	FragmentCrashHandler(CrashReportFragment fragment) {
		this.fragment = fragment;
		this.activity = fragment.getActivity();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		activity.finish();

		// Wraps the Throwable because reportCrash accepts only an Exception; the original becomes
		// its cause.
		Exception e = new Exception(ex);
		fragment.reportCrash(activity, e);			

		// A crash on the main thread leaves its looper dead, so the process is ended and Android
		// starts the report screen in a new one.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
