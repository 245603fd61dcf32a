/*
 * Shows a download-failed message for the item at a list position. It offers Delete, which
 * DeleteMMSListener handles with this fragment, and Close, which has no listener and only
 * dismisses the dialog. The position passes through the arguments bundle so it survives the
 * fragment being recreated.
 */
package com.project.messagerdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

public class DownloadFailedDialog extends DialogFragment {
	
	/**
	 * Restored from the arguments in onCreateDialog. It is package-visible so the delete listener
	 * given this fragment can read which item failed.
	 */
	int position = 0;
	
	FragmentActivity activity = null;

	public static DownloadFailedDialog newInstance(int position) {
		DownloadFailedDialog dialogFragment = new DownloadFailedDialog();
	    Bundle args = new Bundle();
	    args.putInt("position", position);
	    dialogFragment.setArguments(args);
	    return dialogFragment;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		activity = getActivity();
		
		position = getArguments().getInt("position");
		
		IconAlertDialogBuilder builder = new IconAlertDialogBuilder(activity);
		builder.setTitle(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.download_failed));
		builder.setMessage(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.mms_failed_to_download));
		
		// Only the positive button carries an action; the negative button's null listener leaves
		// the default dismiss as its only effect.
		builder.setPositiveButton(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Delete), new DeleteMMSListener(this));
		builder.setNegativeButton(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Close), null);
		
		return builder.create();
	}
}
