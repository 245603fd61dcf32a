/*
 * Wraps an activity in a receiver that finishes it on every broadcast it gets. onReceive ignores
 * the intent, so which broadcasts arrive depends only on the filter the caller registers it with.
 */
package com.project.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

/**
 * Builds the receiver ContactListFragment registers for the screen going off: it closes the
 * activity that shows the contact list.
 */
public class ActivityReceiverFactory {
	public BroadcastReceiver createActivityReceiver(final FragmentActivity activity) {
		return new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				activity.finish();
			}
		};
	}
}
