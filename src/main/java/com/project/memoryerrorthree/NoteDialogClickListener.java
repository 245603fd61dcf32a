/*
 * Opens an EditContactFieldDialog for the "Note" field of the contact shown in ContactSettings
 * when clicked. The dialog is created with that contact's id and shown through the activity's
 * support fragment manager, tagged with the dialog's class name.
 */
package com.project.memoryerrorthree;

import android.view.View;

import com.project.contactlistdialogs.EditContactFieldDialog;

class NoteDialogClickListener implements View.OnClickListener {
    NoteDialogClickListener(final ContactSettings settingsActivity) {
        this.settingsActivity = settingsActivity;
    }
    
    final ContactSettings settingsActivity;
    @Override
    public void onClick(final View v) {
        EditContactFieldDialog.newInstance(
            "Note", settingsActivity.contactId)
                .show(
                    settingsActivity.activity.getSupportFragmentManager(),
                    EditContactFieldDialog.class.getName());
    }
}
