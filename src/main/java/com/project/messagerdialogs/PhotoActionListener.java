/*
 * Runs the chosen action of the photo menu shown by PhotoActionDialog: view, save, import, set as
 * contact photo, send, or delete the MMS. Every action except viewing is an object started with
 * execute(new Void[0]), so onClick only starts the work. The cached path at the owner's position
 * is read afresh in each case.
 */
package com.project.messagerdialogs;

import android.content.DialogInterface;
import android.content.Intent;

import com.project.memoryerrorthree.PhotoViewer;
import com.project.messageradaper.DeleteMMS;
import com.project.messageradaper.SaveAsContactPhoto;
import com.project.messageradaper.SaveImage;
import com.project.messageradaper.SendImage;
import com.project.messaging.MessageCache;

/**
 * Photo message menu. Every action works on the cached path, or message id, at owner.position.
 */
class PhotoActionListener implements DialogInterface.OnClickListener {
	PhotoActionListener(PhotoActionDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Negative indices and indices above 5 hit default and return without doing anything.
		switch (which) {
		default:
			return;
		case 0:
			// PhotoViewer receives the cached path under the extra key url.
			this.owner.activity.startActivity(new Intent(this.owner.activity,
					PhotoViewer.class).putExtra("url",
					MessageCache.getInstance().paths
							.get(this.owner.position)));
			return;
		case 1:
			new SaveImage(this.owner.activity,
					MessageCache.getInstance().paths
							.get(this.owner.position)).execute(new Void[0]);
			return;
		case 2:
			// Passing a Void array to execute is what lets PhotoSafeImportTask cast its
			// parameters.
			new PhotoSafeImportTask(this.owner, this.owner.activity,
					MessageCache.getInstance().paths
							.get(this.owner.position)).execute(new Void[0]);
			return;
		case 3:
			// This is the only action that also passes the owner's contact id.
			new SaveAsContactPhoto(this.owner.activity,
					MessageCache.getInstance().paths
							.get(this.owner.position), this.owner.contactId)
					.execute(new Void[0]);
			return;
		case 4:
			new SendImage(this.owner.activity,
					MessageCache.getInstance().paths
							.get(this.owner.position), true).execute(new Void[0]);
			return;
		case 5:
		}
		// Reached only for index 5, because every other case returns first.
		new DeleteMMS(this.owner.activity,
				MessageCache.getInstance().messageIds
						.get(this.owner.position),
				MessageCache.getInstance().paths
						.get(this.owner.position)).execute(new Void[0]);
	}

	/**
	 * The dialog whose activity, position and contact id every case reads.
	 */
	final PhotoActionDialog owner;
}
