/*
 * Gates the cellphone editor on the send-to-voicemail preference. When that preference is off, it
 * shows EditContactFieldDialog for the "Cellphone" column of the page's contact; otherwise
 * ContactSettings.showToast shows a refusal message. The preference is read on every click, so a
 * change made on the call filter page applies at once.
 */
package com.project.memoryerrorthree;

import android.view.View;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;
import com.project.contactlistdialogs.EditContactFieldDialog;

class CellphoneDialogOpenListener implements View.OnClickListener {
    CellphoneDialogOpenListener(final ContactSettings settings) {
        this.settings = settings;
    }
    public void onClick(View view) {
        // A missing "allToVoiceMail" key counts as off, so the cellphone editor opens.
        boolean value = PreferencesHolder.getInstance(this.settings.activity.getApplicationContext()).preferences.getBoolean("allToVoiceMail", false);
        // Editing the cellphone is refused while every call goes to voicemail; a toast asks the
        // user to turn that off first.
        if (value == false) {
            // The field name is passed as written, and it names the Contacts table's Cellphone
            // column.
            EditContactFieldDialog.newInstance("Cellphone", this.settings.contactId).show(this.settings.activity.getSupportFragmentManager(), EditContactFieldDialog.class.getName());
        } else {
            this.settings.showToast(ResourcesHolder.getInstance(this.settings.activity.getApplicationContext()).resources.getString(R.string.Disable_Send_To_Voicemail_First), this.settings.activity);
        }
    }
    final ContactSettings settings;
}
