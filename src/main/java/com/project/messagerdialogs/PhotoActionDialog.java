/*
 * Shows a list of six actions for one image message, identified by its position and the contact.
 * The factory packs both values into the fragment arguments, onCreateDialog restores them into
 * fields, and PhotoActionListener receives the fragment to act on the tapped index.
 * resolveImagePath maps a stored path to a file in the app's files directory.
 */
package com.project.messagerdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

public class PhotoActionDialog extends DialogFragment {
	int position;	
	int contactId;
	FragmentActivity activity;
	
	/**
	 * Keeps only the last name segment and places it under getFilesDir, so any directory part of
	 * the stored path is dropped; for example a/b/pic.jpg becomes the files directory plus
	 * /pic.jpg, plain pic.jpg gives the same result, and null returns null.
	 */
	String resolveImagePath(FragmentActivity activity, String path) {
		String finalImagePath;
		
		//if path contains /, keep only the file name
		if (path != null && path.contains("/")) {
			String[] pathSegments = path.split("/");
			
			//store the old path
			String oldPath;
			
			//strip the base path and resolve against the files directory
			oldPath = activity.getFilesDir() + "/" +
					pathSegments[pathSegments.length - 1];

			//store the old path
			finalImagePath = oldPath;
		} else {
			//use the normal property
			if (path != null) {
			finalImagePath = activity.getFilesDir() + "/" + path;
			} else {
				finalImagePath = null;
			}
		}
		
		return finalImagePath;
	}
	
	public static PhotoActionDialog newInstance(int position, int contactId) {
		PhotoActionDialog dialog = new PhotoActionDialog();
		
		//do bundle stuff
		Bundle args = new Bundle();
		
		//add any parameters here
		args.putInt("position", position);
		args.putInt("contact_id", contactId);
		
		
		//we pass the parameters by setting our arguments
		dialog.setArguments(args);
		
		return dialog;
	}
	
	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {       
		activity = getActivity();
		
		position = getArguments().getInt("position");	
		contactId = getArguments().getInt("contact_id");
		
		// The tapped index reaches PhotoActionListener as a position in this array, so reordering
		// these six entries changes which action each index selects.
		CharSequence[] text = {
				ResourcesHolder.getInstance(activity.getApplicationContext())
				.resources.getString(R.string.View_FullSize),
				ResourcesHolder.getInstance(activity.getApplicationContext())
				.resources.getString(R.string.Save_To_SD_Card),
				ResourcesHolder.getInstance(activity.getApplicationContext())
				.resources.getString(R.string.export_directly_to_shady_photo_safe),
				ResourcesHolder.getInstance(activity.getApplicationContext())
				.resources.getString(R.string.Save_As_Contact_Photo),
				ResourcesHolder.getInstance(activity.getApplicationContext())
				.resources.getString(R.string.Send_Image),
				ResourcesHolder.getInstance(activity.getApplicationContext())
				.resources.getString(R.string.Delete)
		};
		
		final IconAlertDialogBuilder builder = new IconAlertDialogBuilder(activity);

		builder.setTitle(ResourcesHolder
				.getInstance(activity.getApplicationContext())
				.resources.getString(R.string.Action_To_Take));
		
		builder.setItems(text, new PhotoActionListener(this));

		return builder.create();
    }
}
