package com.project.messagerdialogs;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import com.project.contactlistdialogs.WallpaperDialogFragment;
import com.project.database.ContactUris;
import com.project.memoryerrorthree.Messager;
import com.project.messaging.AttachmentLoader;

class BackgroundChoiceListener implements DialogInterface.OnClickListener {
	final BackgroundPickerDialog parent;
	
	private final Messager messager;
	private final int contactId;
	private final ImageView imageView;
	private final String imagePath;
	private final int imageType;
	
	BackgroundChoiceListener(BackgroundPickerDialog parent,
			Messager messager, int contactId,
			ImageView imageView, String imagePath, int imageType) {
		this.parent = parent;
		
		this.messager = messager;
		this.contactId = contactId;
		this.imageView = imageView;
		this.imagePath = imagePath;
		this.imageType = imageType;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Choices 0 to 2 store the Background type before acting on it. Choice 0 opens the picker
		// for the gallery's images, and the result comes back to Messager under request code 14, which
		// its result handling must match. Choices 1 and 2 load the image through AttachmentLoader
		// with that type. Choice 3 opens the wallpaper dialog and stores nothing. Every choice
		// ends by dismissing the dialog.
		switch (which) {
		case 0:
			
			//set preference for type
    			// add settings to database
			ContentValues values = new ContentValues();
    			values.put("Background", 0);
    			
    			messager.getContentResolver().update(ContactUris.CONTENT_URI,
    					values, "ContactId='" + contactId + "'",
    					null);
    			
    			// setDataAndType sets the URI and the image filter together, because setting the
    			// type alone would clear the data.
    			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    			messager.startActivityForResult(intent, 14);			
			break;
		case 1:
			//set preference for type
    			// add settings to database
			ContentValues values2 = new ContentValues();
    			values2.put("Background", 1);
    			
    			messager.getContentResolver().update(ContactUris.CONTENT_URI,
    					values2, "ContactId='" + contactId + "'",
    					null);
			
			new AttachmentLoader(messager,
					imageView, 1, imagePath, imageType);
			break;
		case 2:
			//set preference for type
    			// add settings to database
		ContentValues values3 = new ContentValues();
    			values3.put("Background", 2);
    			
    			messager.getContentResolver().update(ContactUris.CONTENT_URI,
    					values3, "ContactId='" + contactId + "'",
    					null);

			new AttachmentLoader(messager,
					imageView, 2, imagePath, imageType);
			break;
		case 3:
			FragmentManager fm = messager.getSupportFragmentManager();
			WallpaperDialogFragment wallpaperDialog =
					WallpaperDialogFragment.newInstance();
			wallpaperDialog.show(fm, WallpaperDialogFragment.class.getName());
			break;
		}
		
		//dismiss the alert box calling it
		dialog.dismiss();
	}
}
