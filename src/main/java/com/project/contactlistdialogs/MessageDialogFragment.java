/*
 * Shows a dialog whose title and message come from its arguments bundle, with a single Close
 * button.
 */
package com.project.contactlistdialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

	public class MessageDialogFragment extends DialogFragment {
		
		/**
		 * The values go into arguments rather than fields, so they are still there when the
		 * framework recreates the fragment and calls onCreateDialog again.
		 */
		public static MessageDialogFragment newInstance(String message, String title) {
			MessageDialogFragment mdf = new MessageDialogFragment();
			Bundle args = new Bundle();
			args.putString("message", message);
			args.putString("title", title);
			mdf.setArguments(args);
			return mdf;
		}
		
		@Override
		public Dialog onCreateDialog(Bundle sis) {
			IconAlertDialogBuilder messageBuilder = new IconAlertDialogBuilder(getActivity());
	  		messageBuilder.setTitle(getArguments().getString("title"));
	  		messageBuilder.setMessage(getArguments().getString("message"));
	  		// Even with a null listener, Close shuts the dialog, because an AlertDialog button
	  		// dismisses it after any click.
	  		messageBuilder.setPositiveButton(ResourcesHolder.getInstance(getActivity().getApplicationContext()).resources.getString(R.string.Close), 
	  				null);
	  		AlertDialog messageDialog = messageBuilder.create();
	  		return messageDialog;
		}
		
	}
