/*
 * Opens a dialog when a contact photo is tapped, with cancel, delete and pick-from-gallery
 * buttons. The delete and pick buttons get DeletePhotoListener and PickPhotoListener built with
 * the same row position, and those listeners reach the activity and fragment through this
 * listener's adapter field.
 */
package com.project.contactlist;

import android.view.View;
import android.widget.ImageView;

import com.project.app.storage.ResourcesHolder;
import com.project.contactlistdialogs.IconAlertDialogBuilder;
import com.project.memoryerrorthree.R;

@SuppressWarnings("deprecation")
class ContactPhotoClickListener implements View.OnClickListener {
	
	/**
	 * This field is package-private so the dialog button listeners can reach the adapter's
	 * activity and fragment.
	 */
	final ContactListAdapter adapter;
	private final int position;
	private final ImageView photo;

	ContactPhotoClickListener(ContactListAdapter adapter, int position, ImageView photo){
		this.adapter = adapter;
		this.position = position;
		this.photo = photo;
	}
	
	public void onClick(View v) {
		IconAlertDialogBuilder builder = new IconAlertDialogBuilder(adapter.activity);
		builder.setTitle(ResourcesHolder.getInstance(adapter.activity.getApplicationContext()).resources.getString(R.string.Camera_Shot_Or_Delete));
		builder.setNegativeButton(ResourcesHolder.getInstance(adapter.activity.getApplicationContext()).resources.getString(R.string.Cancel), null);
		builder.setNeutralButton(ResourcesHolder.getInstance(adapter.activity.getApplicationContext()).resources.getString(R.string.Delete), new DeletePhotoListener(this, position, photo));
		builder.setPositiveButton(ResourcesHolder.getInstance(adapter.activity.getApplicationContext()).resources.getString(R.string.From_SD), new PickPhotoListener(this, position));
		builder.show();
	}
	
}
