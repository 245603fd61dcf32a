/*
 * Captures the given Messager and finishes it on every broadcast the returned receiver gets,
 * whatever the intent. The filter it is registered with decides what arrives.
 */
package com.project.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.project.memoryerrorthree.Messager;

/**
 * Builds the receiver Messager registers for the screen going off: it closes the conversation.
 */
public class ReceiverFactory {
	public BroadcastReceiver createReceiver(final Messager messager) {
		return new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				messager.finish();
			}
		};
	}
}
