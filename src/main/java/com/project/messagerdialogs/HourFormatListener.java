/*
 * Saves the chosen clock format for one contact and reopens the message screen so it takes effect.
 * Choice 0 stores HourFormat 0 and choice 1 stores 1; any other index only dismisses the dialog.
 */
package com.project.messagerdialogs;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;

import com.project.database.ContactUris;
import com.project.memoryerrorthree.Messager;

class HourFormatListener implements DialogInterface.OnClickListener {
	final TimeFormatDialogFragment parent;
	
	HourFormatListener(TimeFormatDialogFragment parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		//dismiss the dialog
		dialog.dismiss();
		
		switch (which) {
		case 0:
			ContentValues msgcontact = new ContentValues();
			msgcontact.put("HourFormat", 0);
			
			// The row is matched by quoting contactId inside the where clause; if no row matches,
			// the update changes nothing but the screen still restarts.
			parent.activity.getContentResolver().update(ContactUris.CONTENT_URI,
					msgcontact, "ContactId='" + parent.contactId + "'",
					null);
    			
			// The screen is restarted with the same contactId and no transition animation, and the
			// current activity is finished, so the reload looks like an in-place refresh.
			Intent messageIntent = new Intent(parent.activity,
        			Messager.class);

        			messageIntent.putExtra("contactId", 
        			parent.contactId);
        			parent.activity.startActivity(messageIntent);
        			parent.activity.overridePendingTransition(0, 0);
        			
        			parent.activity.finish();			
			break;

		case 1:
			ContentValues msgcontact2 = new ContentValues();
			msgcontact2.put("HourFormat", 1);
			
			parent.activity.getContentResolver().update(ContactUris.CONTENT_URI,
					msgcontact2, "ContactId='" + parent.contactId + "'",
					null);
    			
			Intent messageIntent2 = new Intent(parent.activity,
        			Messager.class);

        			messageIntent2.putExtra("contactId", 
        			parent.contactId);
        			parent.activity.startActivity(messageIntent2);
			parent.activity.overridePendingTransition(0, 0);
			
			parent.activity.finish();			
			break;
		}
			
	}
}
