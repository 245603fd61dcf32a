/*
 * Opens an edit dialog for the current contact's email field when clicked.
 */
package com.project.memoryerrorthree;

import android.view.View;

import com.project.contactlistdialogs.EditContactFieldDialog;

class EmailDialogOpenListener implements View.OnClickListener {
		
	final ContactSettings contactSettings;
	
	EmailDialogOpenListener(ContactSettings contactSettings) {
		this.contactSettings = contactSettings;
	}
	
	public void onClick(View v) {
		EditContactFieldDialog emailDialog = EditContactFieldDialog.newInstance("Email", contactSettings.contactId);
		// The class name is used as the fragment tag under the activity's support fragment
		// manager.
		emailDialog.show(contactSettings.activity.getSupportFragmentManager(), EditContactFieldDialog.class.getName());
	}
	
}
