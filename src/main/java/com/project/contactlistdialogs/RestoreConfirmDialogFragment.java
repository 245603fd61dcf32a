/*
 * Asks the user to confirm a full restore: Continue hands this fragment to RestoreClickListener,
 * and Close only dismisses.
 */
package com.project.contactlistdialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

	public class RestoreConfirmDialogFragment extends DialogFragment {
		
		public static RestoreConfirmDialogFragment newInstance() {
			return new RestoreConfirmDialogFragment();
		}
		
		@Override
		public Dialog onCreateDialog(Bundle sis) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
			builder.setIcon(R.drawable.logo);
	          builder.setTitle(ResourcesHolder.getInstance(this.getActivity().getApplicationContext()).resources.getString(R.string.Restore_Everything));
	          builder.setMessage(ResourcesHolder.getInstance(this.getActivity().getApplicationContext()).resources.getString(R.string.Restoring_Everything_Message));
	          builder.setPositiveButton(ResourcesHolder.getInstance(this.getActivity().getApplicationContext()).resources.getString(R.string.Continue), new RestoreClickListener(this));
	          // With a null listener, Close just dismisses the dialog and starts no restore work,
	          // so only Continue leads to a restore.
	          builder.setNegativeButton(ResourcesHolder.getInstance(this.getActivity().getApplicationContext()).resources.getString(R.string.Close), null);
	          // The dialog is returned without being shown; the DialogFragment shows it.
	          return builder.create();
	          
		}
		
	}
