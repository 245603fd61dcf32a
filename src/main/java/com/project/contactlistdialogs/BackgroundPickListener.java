/*
 * Carries out the choice made in BackgroundPickerDialog's list. Items 0 and 1 store the "CLBG"
 * preference as 0 or 1, paint the given ImageView white or black and run the Action. Item 2 asks
 * the gallery for an image through the fragment. Item 3 opens WallpaperDialogFragment.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.project.app.storage.PreferencesHolder;
import com.project.memoryerrorthree.base.Action;

class BackgroundPickListener implements DialogInterface.OnClickListener {
    final BackgroundPickerDialog parent;
    private final ImageView imageView;
    private final Action listener;
    private final Fragment fragment;

    BackgroundPickListener(final BackgroundPickerDialog dialogFragment, 
    		final ImageView image, final Action action, final Fragment frag) {

        this.parent = dialogFragment;
        this.imageView = image;
        this.listener = action;
        this.fragment = frag;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Any position other than 0 to 3 falls through the switch and changes nothing.
        switch(which) {
        case 0:
        	boolean complete = false;
    		int count = 0;
            // commit() returns false when the write fails, so the write is retried up to five
            // times. After five failures the UI is still set to white anyway.
            while(!complete && count < 5) {
                SharedPreferences.Editor editor =  PreferencesHolder.getInstance(parent.activity.getApplicationContext())
                		.preferences.edit();
    			editor.putInt("CLBG", 0);
    			complete = editor.commit();
    			count++;
    		}  
            
            // The drawable is cleared first; otherwise an image left in the view would cover the
            // new background colour.
            this.imageView.setImageDrawable(null);            				
			this.imageView.setBackgroundColor(Color.WHITE);
			// The Action runs only for the two colour choices, after the view has been changed.
			listener.execute();             
            break;
        case 1:
        	boolean finished = false;
    		int attempt = 0;
            // Same retry pattern as case 0, storing 1 instead of 0.
            while(!finished && attempt < 5) {
                SharedPreferences.Editor editor = PreferencesHolder.getInstance
                		(parent.activity.getApplicationContext()).preferences.edit();
    			editor.putInt("CLBG", 1);
    			finished = editor.commit();
    			attempt++;
    		}     
            
            this.imageView.setImageDrawable(null);            				
			this.imageView.setBackgroundColor(Color.BLACK);
			listener.execute();             
            break;
        case 2:           	
			Intent getFromGalleryIntent = 
		    		new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);	    			

			getFromGalleryIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
			// The result goes to the fragment's onActivityResult, which must match request code 24
			// to receive the picked image.
			fragment.startActivityForResult(getFromGalleryIntent, 24);
            break;
        case 3:
            // Uses the parent dialog's activity fragment manager, so the wallpaper dialog is not
            // tied to this dialog's lifecycle.
            WallpaperDialogFragment.newInstance().show(this.parent.activity.getSupportFragmentManager(),
            		WallpaperDialogFragment.class.getName());
            break;
        }
    }
}
