/*
 * Activity that builds its whole layout in code: the report text goes into a TextView wrapped in a
 * ScrollView so long reports can be scrolled, and nothing else is shown or handled.
 */
package com.project.memoryerrorthree;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows the crash report that the crash handlers pass in the String extra "exception".
 */
public class ExceptionHandler extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView report = new TextView(this);
		report.setText(getIntent().getStringExtra("exception"));
		ScrollView scroll = new ScrollView(this);
		scroll.addView(report);
		setContentView(scroll);
	}
}
