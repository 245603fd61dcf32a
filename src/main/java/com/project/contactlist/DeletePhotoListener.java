/*
 * Handles the delete button: removes the stored thumbnail file for the row's contact, drops that
 * position's cached bitmap, and shows the unknown placeholder in the tapped ImageView.
 */
package com.project.contactlist;

import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.widget.ImageView;

import com.project.app.storage.ResourcesHolder;
import com.project.cache.ContactCache;
import com.project.contactlist2.ContactListSizes;
import com.project.memoryerrorthree.Main;
import com.project.memoryerrorthree.R;

import java.io.File;

class DeletePhotoListener implements DialogInterface.OnClickListener {
	
	final ContactPhotoClickListener parent;
	private final int position;
	private final ImageView photo;

	DeletePhotoListener(ContactPhotoClickListener parent, int position, ImageView photo){
		this.parent = parent;
		this.position = position;
		this.photo = photo;
	}
	
	private void deletePhoto(){
		try{
			// The file is "thumbnail" plus the contact id in the files directory; File.delete
			// returns false when the file is absent, and that result is not checked.
			new File(parent.adapter.activity.getFilesDir() + "/thumbnail" + ContactCache.getInstance().contactIds.get(position)).delete();
			// Removing the cached bitmap makes loadPhoto decode again on the next bind, which
			// finds no file and falls back to the placeholder.
			ContactCache.getInstance().bitmapCache.remove(position);
			photo.setImageBitmap(ThumbnailUtils.extractThumbnail(
					BitmapFactory.decodeResource(ResourcesHolder.getInstance(parent.adapter.activity.getApplicationContext()).resources, R.drawable.unknown),
					ContactListSizes.getPhotoSize(parent.adapter.activity),
					ContactListSizes.getPhotoSize(parent.adapter.activity), ThumbnailUtils.OPTIONS_RECYCLE_INPUT));
		}catch(Exception e){
			// On any failure the activity is finished and the exception is reported.
			parent.adapter.activity.finish();
			Main.reportException(parent.adapter.activity, e);
		}
	}
	
	public void onClick(DialogInterface dialog, int which) {
		deletePhoto();
	}
	
}
