/*
 * Click handler held by a ContactSettings screen. Each click creates a fresh edit dialog, reading
 * contactId at click time, and shows it on the screen's support fragment manager.
 */
package com.project.memoryerrorthree;

import android.view.View;

import com.project.contactlistdialogs.EditContactFieldDialog;

class NameDialogOpenListener implements View.OnClickListener {
    NameDialogOpenListener(ContactSettings activity) {
      this.settings=activity;
    }

    /**
     * Opens the edit dialog for the "Name" field of settings.contactId, tagged with the dialog's
     * class name.
     */
    @Override
    public void onClick(View view) {
			
        //show the name dialog
        EditContactFieldDialog.newInstance("Name", settings.contactId).show(this.settings.activity.getSupportFragmentManager(), EditContactFieldDialog.class.getName());
		
    }

/**
 * Supplies both the contact id and the activity whose fragment manager shows the dialog.
 */
final ContactSettings settings;
}
