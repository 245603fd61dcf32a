package com.project.messagerdialogs;

import android.content.DialogInterface;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

class DeleteThreadConfirmListener implements DialogInterface.OnClickListener {		
	final DeleteMessagesDialogFragment parent;
	
	DeleteThreadConfirmListener(DeleteMessagesDialogFragment parent) {
		this.parent = parent;
	}

	/**
	 * Deletes nothing itself. It opens a second warning dialog, where Continue hands off to
	 * StartTaskClickListener and Cancel goes to NoOpClickListener2.
	 */
	public void onClick(DialogInterface dialog0, int which0) {
		IconAlertDialogBuilder builder2 =
			    new IconAlertDialogBuilder(parent.activity);

		builder2.setTitle((String) ResourcesHolder
				.getInstance(parent.activity.getApplicationContext()).resources
				.getString(R.string.Warning));
		builder2.setMessage((String) ResourcesHolder
				.getInstance(parent.activity.getApplicationContext()).resources
				.getString(R.string.Delete_Thread_Message));

		builder2.setPositiveButton(
				(String) ResourcesHolder
					.getInstance(parent.activity.getApplicationContext()).resources
					.getString(R.string.Continue),
				new StartTaskClickListener(this));
		builder2.setNegativeButton(
				(String) ResourcesHolder
					.getInstance(parent.activity.getApplicationContext()).resources
					.getString(R.string.Cancel),
				new NoOpClickListener2(this));

		builder2.show();	
	}
}
