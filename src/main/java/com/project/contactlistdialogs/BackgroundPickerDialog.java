/*
 * Builds a list dialog of background choices from the given URI labels, with a localized
 * "Background" title. A click on any row goes to a BackgroundPickListener, which receives this
 * builder, the image view, the callback and the fragment.
 */
package com.project.contactlistdialogs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;
import com.project.memoryerrorthree.base.Action;

/**
 * Dialog listing the available backgrounds.
 */
public class BackgroundPickerDialog extends IconAlertDialogBuilder {

		   FragmentActivity activity;
		
		public BackgroundPickerDialog(final Fragment fragment, 
									  final CharSequence[] dialogBackgroundUris, 
									  final ImageView backgroundViewer, 
									  final Action getBackgroundCallback) {
		   
		   super(fragment.getActivity());
		   // The activity is kept in a field on the builder. The title lookup just below uses its
		   // application context.
		   activity = fragment.getActivity();
		   //TITLE
		   setTitle(ResourcesHolder.getInstance(
		   		activity.getApplicationContext()).resources.getString(
		   								R.string.Background));
		   
		   
		   //LIST
		   setItems(dialogBackgroundUris, new BackgroundPickListener(this,
		  					backgroundViewer, getBackgroundCallback, fragment));
		   
	   }//end constructor

} // END
