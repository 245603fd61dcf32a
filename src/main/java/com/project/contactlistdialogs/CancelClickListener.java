package com.project.contactlistdialogs;

import android.content.DialogInterface;
import android.widget.Toast;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

//shows a "canceled" notification when the dialog is dismissed with this button
class CancelClickListener implements DialogInterface.OnClickListener {

	//reference
	final DeleteAllContactsDialog owner;
	
	/**
	 * @param o DeleteAllContactsDialog
	 */
	CancelClickListener(final DeleteAllContactsDialog o) {
		
		owner = o;
		
	}//end constructor
	
	/**
	 * Only shows a short toast; this listener deletes nothing. It needs owner.activity to be set.
	 */
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		
		//toast cancelled notification
		Toast.makeText(owner.activity, ResourcesHolder.getInstance(
						owner.activity.getApplicationContext()).resources.getString(
										R.string.Canceled), Toast.LENGTH_SHORT).show();
		
	} //end onClick
	
} //end CancelClickListener class
