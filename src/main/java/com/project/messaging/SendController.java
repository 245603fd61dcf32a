/*
 * Holds the state the send path shares: the two views, a handler, the content values and insert
 * results that SendRunnable reuses, and the text taken at click time. setup creates the handler
 * and attaches a SendClickListener. new Handler() binds to the calling thread's Looper, so setup
 * must run on such a thread. If either view is missing, the activity is finished instead.
 */
package com.project.messaging;

import android.app.NotificationManager;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.project.memoryerrorthree.Messager;
import com.project.memoryerrorthree.R;

public class SendController
{
	/**
	 * Reused for every send; SendRunnable clears it before filling it, so values from one insert
	 * never carry into the next.
	 */
	ContentValues messageValues = new ContentValues();

	Uri insertedUri;

	/**
	 * Counts insert attempts for the current send, at most 10.
	 */
	int insertRetries;

	Cursor lastCursor;

	int insertedId;

	NotificationManager notificationManager;

	Handler handler;

	private Button sendButton;

	EditText messageEdit;

	Editable editableText = null;

	String pendingText;

	InputMethodManager inputMethodManager;

	public void setup(final Messager messager, final int contactId, final String signature, final String cellphone, final int sentReports, final int deliveryReports)
	{
		// The handler is created before the views are checked, so it exists even when the activity
		// is finished.
		handler = new Handler();

		messageEdit = (EditText) messager.findViewById(R.id.messagerEdit);

		sendButton = (Button) messager.findViewById(R.id.messagerSubmitButton);

		if(messageEdit != null && sendButton != null)
		{
			sendButton.setOnClickListener(new SendClickListener(this, messager, signature, contactId, cellphone, sentReports, deliveryReports));
		}
		else
		{
			messager.finish();
		}
	}
}
