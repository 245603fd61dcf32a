/*
 * Fragment base that, once created, sends uncaught exceptions from any thread to
 * FragmentCrashHandler, which reports them through reportCrash and ends the process.
 */
package com.project.memoryerrorthree.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.project.contactlistdialogs.ChangeLogDialogFragment;
import com.project.memoryerrorthree.ExceptionHandler;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashReportFragment extends Fragment {

	/**
	 * Three sort-clause strings in column ASC/DESC form; unused within this class.
	 */
	public static final String[] sortOrders = {"Position ASC", "NewMessage DESC, NewCall DESC, Name ASC", "Name ASC"};
	
	public void reportCrash(Context context, Exception e) { 

		Intent i = new Intent(context, ExceptionHandler.class);

		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		String stackTrace = ChangeLogDialogFragment.changeLogTitle + "\n\n" + sw.toString();

		pw.close();
		i.putExtra("exception", stackTrace);
		context.startActivity(i);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Installed in onCreate, after the fragment is attached, so the handler's getActivity()
		// call returns the host.
		Thread.setDefaultUncaughtExceptionHandler(new FragmentCrashHandler(this));
	}
}
