/*
 * Builds an icon dialog with a localized wallpaper title and message. Continue is handled by
 * WallpaperContinueListener, and Close has no listener, so it just dismisses.
 */
package com.project.contactlistdialogs;

import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

public class WallpaperDialogFragment extends DialogFragment {

	FragmentActivity activity;
	
	public WallpaperDialogFragment() {
 	    // Empty constructor required for DialogFragment
	}

	/**
	 * No arguments are set, so the dialog content depends only on string resources.
	 */
	public static WallpaperDialogFragment newInstance() {
	    return new WallpaperDialogFragment();
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		// Set each time the dialog is created and null before that; the Continue listener is given
		// this fragment.
		activity = getActivity();

		Builder builder = new IconAlertDialogBuilder(activity);
		builder.setTitle(ResourcesHolder.getInstance(activity.getApplicationContext()).
				resources.getString(R.string.flikie_wallpaper));
		builder.setMessage(ResourcesHolder.getInstance(activity.getApplicationContext()).
				resources.getString(R.string.flikie_message));
		builder.setPositiveButton(ResourcesHolder.getInstance(activity.getApplicationContext()).
				resources.getString(R.string.Continue), new WallpaperContinueListener(this));
		builder.setNegativeButton(ResourcesHolder.getInstance(activity.getApplicationContext()).
				resources.getString(R.string.Close), null);
		return builder.create();
		
	}
	
}
