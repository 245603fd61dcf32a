/*
 * Keeps the send button's label in step with the composer's text by recounting SMS usage after
 * every edit and storing the counts in the composer's shared smsLengths field.
 */
package com.project.messaging;

import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.TextWatcher;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.Messager;
import com.project.memoryerrorthree.R;

class CharCountWatcher implements TextWatcher
{
	final MessageComposer composer;

	private final Messager messager;

	CharCountWatcher(MessageComposer composer, Messager messager)
	{
		this.composer = composer;

		this.messager = messager;
	}

	@Override
	public void afterTextChanged(Editable editable)
	{
		// calculateLength returns {messages, code units used, code units remaining, code unit
		// size}. The label shows the remaining count with the message count in brackets; for
		// example, 10 plain characters give Send / 150 / (1).
		composer.smsLengths = SmsMessage.calculateLength(composer.messageEdit.getText(), false);

		composer.sendButton.setText(ResourcesHolder.getInstance(messager.getApplicationContext()).resources.getString(R.string.Send) + "\n" + composer.smsLengths[2] + "\n" + "(" + composer.smsLengths[0] + ")");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}
}
