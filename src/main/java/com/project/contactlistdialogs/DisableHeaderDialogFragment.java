/*
 * Shows a No/Yes single-choice dialog for the disable_header preference with the current value
 * preselected, and passes clicks with this fragment to HeaderResetListener.
 */
package com.project.contactlistdialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.app.ActionBar;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.ResourcesHolder;
import com.project.app.storage.PreferencesHolder;
import com.project.memoryerrorthree.R;

	public class DisableHeaderDialogFragment extends DialogFragment {
		
		FragmentActivity activity;
		
		ActionBar actionBar;
		
		public static DisableHeaderDialogFragment newInstance() {
			return new DisableHeaderDialogFragment();
		}
		
		@Override
		public Dialog onCreateDialog(Bundle sis) {
			this.activity = getActivity();
			
			// The action bar is read from the activity while the dialog is built, before the
			// listener that receives this fragment can fire.
			this.actionBar = activity.getActionBar();
			
		    IconAlertDialogBuilder builder = new IconAlertDialogBuilder(activity);
		    // No sits at index 0 and Yes at index 1, so the index equals the boolean as 0 or 1.
		    final CharSequence[] items = {ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.No), 
		    		ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Yes)};
		    int item;
		    // An unset preference reads as false, so the first run preselects No; a stored true
		    // selects index 1, Yes.
		    if (PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("disable_header", false)) {
		    	item = 1;
		    }
		    else {
		    	item = 0;
		    }
		    builder.setTitle(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.disable_header));
		    builder.setSingleChoiceItems(items, item, new HeaderResetListener(this));
		    AlertDialog alert = builder.create();
		    return alert;
		    
		}
		
	}
