/*
 * FragmentActivity counterpart of the crash-report base: creating it routes uncaught exceptions
 * through FragmentActivityCrashHandler, which calls reportCrash to open ExceptionHandler with the
 * formatted trace.
 */
package com.project.memoryerrorthree.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.project.contactlistdialogs.ChangeLogDialogFragment;
import com.project.memoryerrorthree.ExceptionHandler;

import java.io.PrintWriter;
import java.io.StringWriter;

public class BaseFragmentActivity extends FragmentActivity {

	/**
	 * Shared table of font file names; nothing in this class reads it.
	 */
	public static final String[] fontFiles = { "", "bbb.ttf", "br.ttf",
			"ab.ttf", "aab.ttf", "a.ttf", "bd.ttf", "kb.ttf", "brr.ttf",
			"kasn.ttf", "rmf.ttf", "bbt.ttf", "fd.ttf", "fm.ttf", "ftus.ttf",
			"ptbs.ttf", "socs.ttf", "wcrt.ttf", "wds.ttf", "kber.ttf",
			"army.ttf", "cc.ttf", "eatnow.ttf", "lms.ttf", "bn.ttf", "d.ttf" };

	public void reportCrash(Context context, Exception e) { 

		Intent i = new Intent(context, ExceptionHandler.class);

		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		// printStackTrace writes the whole cause chain, so the extra carries every nested
		// exception beneath the title.
		String stackTrace = ChangeLogDialogFragment.changeLogTitle + "\n\n" + sw.toString();

		pw.close();
		i.putExtra("exception", stackTrace);
		context.startActivity(i);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Each new instance replaces any earlier default handler, including one set by another
		// base class here.
		Thread.setDefaultUncaughtExceptionHandler(new FragmentActivityCrashHandler(this));
	}
}
