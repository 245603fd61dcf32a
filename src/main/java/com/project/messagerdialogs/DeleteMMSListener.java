package com.project.messagerdialogs;

import android.content.DialogInterface;

import com.project.messageradaper.DeleteMMS;
import com.project.messaging.MessageCache;

class DeleteMMSListener implements DialogInterface.OnClickListener {
	final DownloadFailedDialog parent;
	
	DeleteMMSListener(DownloadFailedDialog parent) {
		this.parent = parent;
	}

	/**
	 * The parent's position picks both the message id and the path from the shared cache, so both
	 * lists must still hold that position at click time.
	 */
	public void onClick(DialogInterface dialog, int which) {
		new DeleteMMS(parent.activity, 
				MessageCache.getInstance().messageIds.get(parent.position),
				MessageCache.getInstance().paths.get(parent.position)).execute();
	}
}
