/*
 * Reacts to the Cancel button of an EditContactFieldDialog by hiding the soft keyboard and showing
 * a "Canceled" toast. If the field being edited is part of an address, it then reopens
 * AddressDialogFragment for the same contact row.
 */
package com.project.contactlistdialogs;

import android.app.Service;
import android.content.DialogInterface;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

class AddressCancelClickListener implements DialogInterface.OnClickListener {

    final EditContactFieldDialog dialog;

    AddressCancelClickListener(final EditContactFieldDialog theDialog) {
        dialog = theDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The window token is null once the text field is no longer attached to a window, so the
        // keyboard is hidden only while the field is still on screen.
        IBinder windowToken = dialog.editSingleTextField.getWindowToken();
        if(windowToken != null) {
            InputMethodManager immgr = (InputMethodManager)
                    dialog.activity.getSystemService(Service.INPUT_METHOD_SERVICE);
            immgr.hideSoftInputFromWindow(windowToken, 0);
        }

        Toast.makeText(dialog.activity, ResourcesHolder.getInstance(dialog.activity)
                .resources.getString(R.string.Canceled), Toast.LENGTH_SHORT).show();

        // Only the four address parts lead back to the address dialog for this contactRowId; for
        // any other preference the click ends after the toast.
        if(dialog.preference.equals("Address")
                || dialog.preference.equals("City") || dialog.preference.equals("State")
                || dialog.preference.equals("Zip")) {

            AddressDialogFragment.newInstance(dialog.contactRowId).show(dialog.activity.getSupportFragmentManager(),
                    AddressDialogFragment.class.getName());
        }
    }
}
