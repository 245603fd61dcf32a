/*
 * Sends the user to the store listing of icon pack 2 and closes the CheckForPacks screen.
 */
package com.project.packs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;
import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

/**
 * Store button of icon pack 2 set by CheckForPacks (twin of OpenIconPack2Listener).
 */
class PackTwoMarketListener implements View.OnClickListener
{
	final CheckForPacks owner;

	PackTwoMarketListener(CheckForPacks owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View view)
	{
		// If no app handles the market scheme, startActivity throws, so neither the toast nor
		// finish is reached.
		Intent installIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.project.iconpack2"));
		// NEW_TASK launches the store in a task of its own, independent of this activity.
		installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		owner.activity.startActivity(installIntent);

		Toast.makeText(owner.activity, ResourcesHolder.getInstance(owner.activity.getApplicationContext()).resources.getString(R.string.while_shopping), Toast.LENGTH_SHORT).show();

		// The activity closes right after the launch, so returning from the store does not show
		// this screen again.
		owner.activity.finish();
	}

}
