/*
 * Plays the video named by the "path" extra from the app's files directory and attaches a
 * completion listener. Any failure while setting up, even an Error, closes the screen and shows
 * the out-of-memory message.
 */
package com.project.memoryerrorthree;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;
import android.widget.VideoView;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.base.BaseActivity;

public class VideoPlayer extends BaseActivity {
	VideoView videoView;

	/**
	 * Uses the same last-segment rule as PhotoViewer, except that null is not handled separately:
	 * concatenation turns it into filesDir + "/null".
	 */
	private String resolveFilePath(Context context, String initialPath) {
		String filePath;
		if (initialPath != null && initialPath.contains("/")) {
			String[] path = initialPath.split("/");
			filePath = context.getFilesDir() + "/" + path[path.length - 1];
		} else {
			filePath = context.getFilesDir() + "/" + initialPath;
		}
		return filePath;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player);
		try {
			videoView = (VideoView) findViewById(R.id.video);
			videoView.setOnCompletionListener(new VideoPlaybackCompletionListener(this));
			videoView.requestFocus();
			videoView.setVideoPath(resolveFilePath(this, getIntent().getStringExtra("path")));
			videoView.start();
		} catch (Throwable t) {
			finish();
			Toast.makeText(this, ResourcesHolder.getInstance(getApplicationContext()).resources.getString(R.string.out_of_memory), Toast.LENGTH_SHORT).show();
		}
	}

}
