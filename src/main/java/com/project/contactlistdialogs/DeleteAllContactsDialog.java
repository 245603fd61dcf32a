/*
 * Keeps the activity from onCreateDialog in a package-visible field, so the two button listeners,
 * each given this fragment, can reach it. resolveFilePath keeps only the last path segment:
 * "a/b/notes.txt" and "notes.txt" both give the files directory plus "/notes.txt", "a/b/" gives
 * the files directory plus "/b" because split drops the trailing empty piece, and null gives null.
 */
package com.project.contactlistdialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

/**
 * Yes/No confirmation before deleting all threads for all contacts. Only Yes starts the work,
 * through DeleteAllThreadsClickListener.
 */
public class DeleteAllContactsDialog extends DialogFragment {
	// Maps a path to a file of the same name inside the app's files directory.
	String resolveFilePath(Activity context, String filePath) {
		String filePathPrefix;
		if (filePath != null && filePath.contains("/")) {
			String filePathComponents[] = filePath.split("/");
			filePathPrefix = context.getFilesDir() + "/"
					+ filePathComponents[filePathComponents.length - 1];
		} else {
			filePathPrefix = filePath != null ? context.getFilesDir() + "/"
					+ filePath : null;
		}
		return filePathPrefix;
	}
	/**
	 * Takes no arguments, because the dialog needs no per-contact state.
	 */
	public static DeleteAllContactsDialog newInstance() {
	    DeleteAllContactsDialog frag = new DeleteAllContactsDialog();
	    return frag;
	}
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		activity = getActivity();
		IconAlertDialogBuilder alertBuilder = new IconAlertDialogBuilder(activity);
		alertBuilder.setTitle(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Delete_All_Confirmation));
		alertBuilder.setMessage(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Are_you_sure_you_want_to_delete_all_threads_for_all_contacts));
		alertBuilder.setPositiveButton(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Yes),  new DeleteAllThreadsClickListener(this));
		alertBuilder.setNegativeButton(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.No),  new CancelClickListener(this));
		return alertBuilder.create();
	}
	FragmentActivity activity;
}
