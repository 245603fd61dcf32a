/*
 * Launches a store search when the wallpaper dialog's continue button is pressed, reading the app
 * name from string resources through the owning fragment's activity.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

/**
 * Continue of WallpaperDialogFragment: opens the store on the wallpaper app that the dialog names.
 */
class WallpaperContinueListener implements DialogInterface.OnClickListener {

	final WallpaperDialogFragment owner;

	WallpaperContinueListener(WallpaperDialogFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String app = ResourcesHolder.getInstance(owner.activity.getApplicationContext()).resources.getString(R.string.flikie_wallpaper);
		// Uri.encode escapes spaces and reserved characters, so the whole name stays one query
		// value.
		Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + Uri.encode(app)));
		// NEW_TASK lets the store open in a task of its own.
		storeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		owner.activity.startActivity(storeIntent);
	}
}
