package com.project.messagerdialogs;

import android.media.MediaPlayer;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
	/** The owner. */
	final AudioOptionsListener owner;
	
	/**
	 * Instantiates a new player prepared listener.
	 *
	 * @param owner the owner
	 */
	PlayerPreparedListener(AudioOptionsListener owner) {
		this.owner = owner;
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		// This runs only after preparation finishes. Calling start on an unprepared MediaPlayer
		// throws IllegalStateException.
		player.start();
	}
}
