/*
 * When playback reaches its end, stops the video view, requests no transition animation and
 * finishes the VideoPlayer activity.
 */
package com.project.memoryerrorthree;

import android.media.MediaPlayer;

class VideoPlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    VideoPlaybackCompletionListener(final VideoPlayer player) {
        this.player = player;
    }
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.player.videoView.stopPlayback();
        this.player.overridePendingTransition(0, 0);
        this.player.finish();
    }
    final VideoPlayer player;
}
