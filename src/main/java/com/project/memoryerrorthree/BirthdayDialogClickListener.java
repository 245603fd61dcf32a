/*
 * Each click opens the field editor for the Birthday field of the contact whose id the shared
 * ContactSettings holds at that moment.
 */
package com.project.memoryerrorthree;

import android.view.View;
import android.view.View.OnClickListener;

import com.project.contactlistdialogs.EditContactFieldDialog;

class BirthdayDialogClickListener implements OnClickListener {
    final ContactSettings settings;

    BirthdayDialogClickListener(ContactSettings aSettings) {
       settings = aSettings;
    };
	@Override
	public void onClick(View v) {
		EditContactFieldDialog.newInstance("Birthday",
                settings.contactId).
                show(settings.activity.getSupportFragmentManager(),
				EditContactFieldDialog.class.getName());

	}
}
