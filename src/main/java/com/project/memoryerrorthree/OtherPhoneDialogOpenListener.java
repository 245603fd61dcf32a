/*
 * Opens the "OtherPhone" field editor for the contact shown in ContactSettings. If the
 * "allToVoiceMail" preference is on, a toast asks for sending to voicemail to be turned off first
 * instead.
 */
package com.project.memoryerrorthree;

import android.view.View;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;
import com.project.contactlistdialogs.EditContactFieldDialog;

class OtherPhoneDialogOpenListener implements View.OnClickListener {

	final ContactSettings owner;

	OtherPhoneDialogOpenListener(ContactSettings contactSettings) {
		owner = contactSettings;
	}

	@Override
	public void onClick(View view) {
		// A missing "allToVoiceMail" entry counts as false, so the dialog opens. The dialog is
		// shown with its class name as the fragment tag.
		if (!PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences
				.getBoolean("allToVoiceMail", false))
			EditContactFieldDialog.newInstance("OtherPhone", owner.contactId)
					.show(owner.activity.getSupportFragmentManager(),
							EditContactFieldDialog.class.getName());
		else
			owner.showToast(
					ResourcesHolder.getInstance(owner.activity.getApplicationContext()).resources
							.getString(R.string.Disable_Send_To_Voicemail_First),
					owner.activity);
	}
}
