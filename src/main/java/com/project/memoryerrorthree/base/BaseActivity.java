/*
 * Base activity that sends uncaught exceptions to a crash-report screen: onCreate installs a
 * process-wide handler, and reportCrash starts ExceptionHandler with the trace as an extra.
 */
package com.project.memoryerrorthree.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.project.contactlistdialogs.ChangeLogDialogFragment;
import com.project.memoryerrorthree.ExceptionHandler;

import java.io.PrintWriter;
import java.io.StringWriter;

public class BaseActivity extends Activity {

	public void reportCrash(Context context, Exception e) { 

		Intent i = new Intent(context, ExceptionHandler.class);

		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		// The report is the change-log title, a blank line, then the trace; from the crash handler
		// the original throwable shows under "Caused by:" because the handler wraps it.
		String stackTrace = ChangeLogDialogFragment.changeLogTitle + "\n\n" + sw.toString();

		pw.close();
		i.putExtra("exception", stackTrace);
		context.startActivity(i);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The default handler is static for the process, so the most recently created activity
		// owns it.
		Thread.setDefaultUncaughtExceptionHandler(new ActivityCrashHandler(this));
	}
}
