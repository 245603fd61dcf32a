/*
 * Runnable that ContactListController posts with a 300 ms delay to show its prepared dialog in a
 * new fragment transaction.
 */
package com.project.contactlist2;

import com.project.contactlistdialogs.ContactMenuDialog;

class OpenDialogTask implements Runnable {

    final ContactListController owner;

    OpenDialogTask(ContactListController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // show with a transaction and tag adds the dialog and commits that transaction itself.
        owner.dialog.show(owner.activity.getSupportFragmentManager().beginTransaction(), ContactMenuDialog.class.getName());
    }
}
