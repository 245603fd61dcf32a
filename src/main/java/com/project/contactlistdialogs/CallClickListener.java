/*
 * Places a phone call to one of the two numbers held by WhichPhoneDialogFragment, chosen by list
 * position. When the chosen number is empty, it shows a toast asking the user to set it.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

class CallClickListener implements DialogInterface.OnClickListener {
    final WhichPhoneDialogFragment dialog;

    CallClickListener(final WhichPhoneDialogFragment whichPhoneDialogFragment) {
        this.dialog = whichPhoneDialogFragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {

        // Position 0 is the cellphone and position 1 is the other phone. The parameter named
        // dialog hides the field, so the field must be reached through this.dialog.
        switch(which) {
        case 0:
            if(!this.dialog.cellPhone.equals("")) {
                // ACTION_CALL dials at once without showing the dialer first. It needs the
                // CALL_PHONE permission, which the app must hold.
                Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + this.dialog.cellPhone));
                this.dialog.activity.startActivity(phoneIntent);
            }
            else {
                Toast.makeText(this.dialog.activity, ResourcesHolder.getInstance
                            (this.dialog.activity.getApplicationContext()).resources
                            .getString(R.string.Set_Cellphone_Number_First), Toast.LENGTH_SHORT).show();
            }

            break;
        case 1:
            // An empty string here means no other number was saved; a null value would throw.
            if(!this.dialog.otherPhone.equals("")) {
                Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + this.dialog.otherPhone));
                this.dialog.activity.startActivity(phoneIntent);
            }
            else {
                Toast.makeText(this.dialog.activity, ResourcesHolder.getInstance
                    (this.dialog.activity.getApplicationContext()).resources
                    .getString(R.string.Other_Phone_Not_Set), Toast.LENGTH_SHORT).show();
            }
            break;
        }
    }
}
