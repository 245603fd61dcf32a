/*
 * Handles the send button on the Messager screen and uses the SendController it was built with as
 * shared state. It fills the controller's input manager, editable and pending text, and schedules
 * work on the controller's handler. The recipient, signature and report settings are fixed at
 * construction and passed unchanged to every SendRunnable.
 */
package com.project.messaging;

import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.project.app.storage.PreferencesHolder;
import com.project.memoryerrorthree.Messager;

/**
 * A click hides the keyboard, empties the box and posts the send 500 ms later. The text travels
 * through controller.pendingText into the posted SendRunnable.
 */
class SendClickListener implements View.OnClickListener
{
	final SendController controller;

	private final String signature;

	private final Messager messager;

	private final int contactId;

	private final String cellphone;

	private final int sentReports;

	private final int deliveryReports;

	SendClickListener(SendController controller, Messager messager, String signature, int contactId, String cellphone, int sentReports, int deliveryReports)
	{
		this.controller = controller;

		this.messager = messager;

		this.signature = signature;

		this.contactId = contactId;

		this.cellphone = cellphone;

		this.sentReports = sentReports;

		this.deliveryReports = deliveryReports;
	}

	private void hideKeyboard()
	{
		// The input method manager is fetched once and cached on the controller, so later clicks
		// reuse it.
		if(controller.inputMethodManager == null)
		{
			controller.inputMethodManager = (InputMethodManager) messager.getSystemService(Messager.INPUT_METHOD_SERVICE);
		}

		if(controller.inputMethodManager != null)
		{
			// auto_close_keyboard defaults to 0, which hides the keyboard; any other stored value
			// leaves it open.
			int closeOnSend = PreferencesHolder.getInstance(messager.getApplicationContext()).preferences.getInt("auto_close_keyboard", 0);

			if(closeOnSend == 0)
			{
				try
				{
					// A view that is not attached to a window has a null token, and hiding is then
					// skipped.
					IBinder iBinder = controller.messageEdit.getWindowToken();

					if(iBinder != null)
					{
						controller.inputMethodManager.hideSoftInputFromWindow(iBinder, 0);
					}
				}
				catch(WindowManager.BadTokenException e)
				{
				}
			}
		}
	}

	@Override
	public void onClick(android.view.View view)
	{
		try
		{
			hideKeyboard();

			controller.editableText = controller.messageEdit.getText();

			// The text is taken as a String before the box is emptied, so clearing the box does
			// not lose it.
			controller.pendingText = controller.editableText.toString();

			controller.messageEdit.setText("");

			// A click on an empty box only hides the keyboard and posts nothing.
			if(!controller.pendingText.equals(""))
			{
				// The runnable takes controller.pendingText now, at click time, and sends it 500 ms
				// later.
				controller.handler.postDelayed(new SendRunnable(this, signature, contactId, cellphone, messager, sentReports, deliveryReports), 500);
			}
		}
		catch(Exception e)
		{
			// Any exception is printed, and the click ends without posting a send.
			e.printStackTrace();
		}
	}
}
