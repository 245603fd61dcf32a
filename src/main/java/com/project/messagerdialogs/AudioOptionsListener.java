/*
 * Handles a tap in the audio options list by looking up the cached path at the dialog's position
 * in MessageCache and acting on it. Item 0 plays the resolved file through a MediaPlayer, item 1
 * runs DeleteMMS with the cached message id and path, and item 2 runs ExportAudio on the path. Any
 * other index does nothing. The position must be valid in paths, and also in messageIds for
 * deletion.
 */
package com.project.messagerdialogs;

import android.content.DialogInterface;
import android.media.MediaPlayer;

import com.project.messageradaper.DeleteMMS;
import com.project.messageradaper.ExportAudio;
import com.project.messaging.MessageCache;

class AudioOptionsListener implements DialogInterface.OnClickListener {
	final AudioActionDialogFragment parent;

	AudioOptionsListener(AudioActionDialogFragment audioActionDialogFragment) {
		parent = audioActionDialogFragment;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			try {
				// The prepared listener is attached before prepare() is called. Any exception from
				// resolving the path, setting the source or preparing is only printed, so the user
				// sees no error.
				MediaPlayer player = new MediaPlayer();
				player.setDataSource(parent.resolveFilePath(parent.activity,
						MessageCache.getInstance().paths.get(parent.position)));
				player.setOnPreparedListener(new PlayerPreparedListener(this));
				player.prepare();
			} catch (Exception exception) {
				exception.printStackTrace();
			}

		} else if (which == 1) {
			DeleteMMS deleteMMS = new DeleteMMS(parent.activity,
					MessageCache.getInstance().messageIds.get(
							parent.position), MessageCache.getInstance().paths
							.get(parent.position));
			deleteMMS.execute();
		} else if (which == 2) {
			ExportAudio exportAudio = new ExportAudio(parent.activity,
					MessageCache.getInstance().paths.get(parent.position));
			exportAudio.execute();
		}
	}
}
