package com.project.memoryerrorthree.base;

/**
 * Finishes the fragment's host activity, then reports the crash through the fragment.
 */
class FragmentCrashHandler implements Thread.UncaughtExceptionHandler {
	final CrashReportFragment fragment;

	FragmentCrashHandler(CrashReportFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		fragment.getActivity().finish();

		// Wraps the Throwable because reportCrash accepts only an Exception; the original becomes
		// its cause.
		Exception e = new Exception(ex);
		fragment.reportCrash(fragment.getActivity(), e);			
	}
}
