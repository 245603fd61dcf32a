/*
 * Sets up the Messager screen's message box and send button. It attaches the character counter,
 * keeps the keyboard hidden on entry, sizes the box to the display and restores any draft. The
 * package-visible messageEdit, sendButton and smsLengths fields are the state CharCountWatcher
 * reads and writes on each edit. If either view is missing, the activity is finished instead.
 */
package com.project.messaging;

import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.Messager;
import com.project.memoryerrorthree.R;

public class MessageComposer
{
	EditText messageEdit;

	Button sendButton;

	/**
	 * Written by CharCountWatcher and null until the first text change.
	 */
	int[] smsLengths;

	public void setupComposer(Messager messager, int contactId, String fromName, String draft)
	{
		messageEdit = (EditText) messager.findViewById(R.id.messagerEdit);

		sendButton = (Button) messager.findViewById(R.id.messagerSubmitButton);

		if(messageEdit != null && sendButton != null)
		{
			messageEdit.addTextChangedListener(new CharCountWatcher(this, messager));

			Window window = messager.getWindow();

			if(window != null)
				window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

			WindowManager windowManager = (WindowManager) messager.getSystemService(android.content.Context.WINDOW_SERVICE);

			Display display = windowManager.getDefaultDisplay();

			// The width is the display width less 100 px; for example, a 720 px display gives 620.
			messageEdit.setWidth(display.getWidth() - 100);

			messageEdit.setVerticalScrollBarEnabled(true);

			// Only the first word of fromName is shown; for example, "First Last" ends the hint
			// with "First:".
			messageEdit.setHint(ResourcesHolder.getInstance(messager.getApplicationContext()).resources.getString(R.string.Enter_Message_To) + " " + fromName.split(" ")[0] + ":");

			if(draft != null && !draft.equals(""))
			{
				messageEdit.setText(draft);

				Toast.makeText(messager, ResourcesHolder.getInstance(messager.getApplicationContext()).resources.getString(R.string.Draft_Message_Restored), Toast.LENGTH_SHORT).show();
			}			

			// This overwrites what the watcher wrote during setText(draft), showing only the
			// character count, e.g. Send / (12) for a 12-character draft, until the next edit.
			sendButton.setText(ResourcesHolder.getInstance(messager.getApplicationContext()).resources.getString(R.string.Send) + "\n" + "(" + messageEdit.getText().toString().length() + ")");
		}
		else
		{
			messager.finish();
		}
	}
}
