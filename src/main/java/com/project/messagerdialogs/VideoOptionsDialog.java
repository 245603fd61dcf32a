/*
 * Offers three actions for the video at a list position: view, export and delete, in that order.
 * VideoOptionsListener acts on the tapped index. The position goes through the arguments bundle
 * via newInstance and is restored, with the host activity, into package-visible fields that the
 * listener reads.
 */
package com.project.messagerdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

public class VideoOptionsDialog extends DialogFragment {
	
	/**
	 * Index into MessageCache's lists. It is restored from the arguments each time the dialog is
	 * built.
	 */
	int position = 0;
	
	FragmentActivity activity = null;

	public static VideoOptionsDialog newInstance(int position) {
		VideoOptionsDialog dialogFragment = new VideoOptionsDialog();
	    Bundle args = new Bundle();
	    args.putInt("position", position);
	    dialogFragment.setArguments(args);
	    return dialogFragment;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		activity = getActivity();
		
		position = getArguments().getInt("position");
		
		// This array order is the contract with VideoOptionsListener's switch: index 0 views, 1
		// exports and 2 deletes. Reordering the labels alone would run the wrong action.
		CharSequence[] videoChoices = new CharSequence[3];
		
		videoChoices[0] = ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.View_Video);
		videoChoices[1] = ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Export_Video);
		videoChoices[2] = ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Delete_Video);
		
		IconAlertDialogBuilder builder = new IconAlertDialogBuilder(activity);
		builder.setTitle(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Action_To_Take));
		builder.setItems(videoChoices, new VideoOptionsListener(this));
		
		return builder.create();
	}
}
