/*
 * Handles the pick button: commits the row's contact id to preferences under "contactId", then
 * starts the system image picker from the adapter's fragment. Saving comes first, so the id is
 * already stored when a result reaches the fragment.
 */
package com.project.contactlist;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.MediaStore;

import com.project.app.storage.PreferencesHolder;
import com.project.cache.ContactCache;
import com.project.memoryerrorthree.Main;

class PickPhotoListener implements DialogInterface.OnClickListener {
	
	final ContactPhotoClickListener parent;
	private final int position;

	PickPhotoListener(ContactPhotoClickListener parent, int position){
		this.parent = parent;
		this.position = position;
	}
	
	private void openGallery(){
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		// The result goes to the fragment's onActivityResult with request code 21.
		parent.adapter.fragment.startActivityForResult(intent, 21);
	}
	
	private void saveContactId(){
		SharedPreferences.Editor editor = PreferencesHolder.getInstance(parent.adapter.activity.getApplicationContext()).preferences.edit();
		editor.putInt("contactId", (Integer) ContactCache.getInstance().contactIds.get(position));
		// commit writes synchronously, so the value is on disk before the picker opens.
		editor.commit();
	}
	
	public void onClick(DialogInterface dialog, int which) {
		try{
			saveContactId();
			openGallery();
		}catch(Exception e){
			parent.adapter.activity.finish();
			Main.reportException(parent.adapter.activity, e);
		}
	}
	
}
