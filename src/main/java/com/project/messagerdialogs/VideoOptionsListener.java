/*
 * Runs the chosen video action on the cached path at the dialog's position in MessageCache. Choice
 * 0 opens VideoPlayer with the path as the "path" extra, 1 runs ExportVideo on it, and 2 runs
 * DeleteMMS with the cached message id and path. Any other index does nothing.
 */
package com.project.messagerdialogs;

import android.content.DialogInterface;
import android.content.Intent;

import com.project.memoryerrorthree.VideoPlayer;
import com.project.messageradaper.DeleteMMS;
import com.project.messageradaper.ExportVideo;
import com.project.messaging.MessageCache;

class VideoOptionsListener implements DialogInterface.OnClickListener {
	final VideoOptionsDialog parent;

	VideoOptionsListener(VideoOptionsDialog videoOptionsDialog) {
		parent = videoOptionsDialog;
	}

	public void onClick(DialogInterface dialog, int which) {
		switch(which) {
		case 0:
			Intent play = new Intent(parent.activity, VideoPlayer.class);
			play.putExtra("path", MessageCache.getInstance().paths
					.get(parent.position));
			parent.activity.startActivity(play);
			
			break;
		case 1:
			ExportVideo exportVideo = new ExportVideo(parent.activity,
					MessageCache.getInstance().paths.get(parent.position));
			exportVideo.execute();
			
			break;
		case 2:
			// Deletion reads both messageIds and paths at the same position, so the two cached
			// lists must stay aligned.
			DeleteMMS deleteMMS = new DeleteMMS(parent.activity,
					MessageCache.getInstance().messageIds.get(
							parent.position), MessageCache.getInstance().paths
							.get(parent.position));
			deleteMMS.execute();
			
			break;
		}
	}
}
