/*
 * On click, opens the market details page for com.project.iconpack2 in a new task, shows the
 * "while shopping" toast, then finishes the hosting activity. If no app handles market: links,
 * startActivity throws, and the toast and finish are skipped.
 */
package com.project.memoryerrorthree;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;
import com.project.app.storage.ResourcesHolder;

class OpenIconPack2Listener implements View.OnClickListener
{
	final MainSettingsFragment owner;

	OpenIconPack2Listener(MainSettingsFragment owner)
	{
		this.owner = owner;
	}



	@Override
	public void onClick(View view)
	{
		Intent installIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.project.iconpack2"));

		installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		owner.activity.startActivity(installIntent);

		Toast.makeText(owner.activity, ResourcesHolder.getInstance(owner.activity.getApplicationContext()).resources.getString(R.string.while_shopping), Toast.LENGTH_SHORT).show();
		
		owner.activity.finish();
	}

}
