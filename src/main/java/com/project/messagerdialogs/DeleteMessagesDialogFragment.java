package com.project.messagerdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

/**
 * Dialog fragment for deleting messages.
 */
public class DeleteMessagesDialogFragment extends DialogFragment {
	/**
	 * Package-private because DeleteAttachmentsTask reads contactId and activity directly.
	 */
	int contactId;

	/** The activity. */
	FragmentActivity activity;

	/**
	 * New instance.
	 *
	 * @param contactId the contact id
	 * @return the delete messages dialog fragment
	 */
	public static DeleteMessagesDialogFragment newInstance(int contactId) {
		DeleteMessagesDialogFragment frag = new DeleteMessagesDialogFragment();
		Bundle args = new Bundle();
		args.putInt("contact_id", contactId);
		frag.setArguments(args);
		return frag;
	}

	/**
	 * Maps a stored path to a file of the same name in the app's files directory.
	 *
	 * @param context the context
	 * @param _path the stored path
	 * @return the resolved path, or null if the stored path is null
	 */
	String resolveFilePath(FragmentActivity context, String _path) {
		// Any directory part is dropped. Both "a/b/voice.3gp" and "voice.3gp" become
		// "<filesDir>/voice.3gp". split drops trailing empty parts, so "dir/" becomes
		// "<filesDir>/dir".
		String path = null;
		if (_path != null && _path.contains("/")) {
			String[] temp = _path.split("/");
			path = context.getFilesDir() + "/" + temp[temp.length - 1];
		} else if (_path != null) {
			path = context.getFilesDir() + "/" + _path;
		}
		return path;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		this.activity = getActivity();
		// Read from the arguments so the contact survives fragment recreation.
		this.contactId = getArguments().getInt("contact_id");
		
		IconAlertDialogBuilder deleteDialog = new IconAlertDialogBuilder(this.activity);

		deleteDialog.setTitle(ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.delete_messages));
		deleteDialog.setMessage(ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.delete_messages_messages));
		// Each button listener gets this fragment, giving it access to contactId, activity and
		// resolveFilePath.
		deleteDialog.setPositiveButton(ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.thread), new DeleteThreadConfirmListener(this));
		deleteDialog.setNeutralButton(ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.ttdmode), new TtdModeToggleListener(this));
		deleteDialog.setNegativeButton(ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Close), new NoOpClickListener(this));

		return deleteDialog.create();
	}
}
