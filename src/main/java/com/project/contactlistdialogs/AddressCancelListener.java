/*
 * Handles a cancel of an EditContactFieldDialog, such as Back or a touch outside it, the same way
 * as its Cancel button. It hides the keyboard, shows a "Canceled" toast and, for address fields,
 * shows AddressDialogFragment again for the contact.
 */
package com.project.contactlistdialogs;

import android.app.Service;
import android.content.DialogInterface;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

class AddressCancelListener implements DialogInterface.OnCancelListener {

    final EditContactFieldDialog dialog;

    AddressCancelListener(final EditContactFieldDialog theDialog) {
        dialog = theDialog;
    }

    @Override
    public void onCancel(final DialogInterface dialogInterface){

        // A null token means the field has left its window, and there is then no keyboard to hide
        // for it.
        IBinder windowToken = dialog.editSingleTextField.getWindowToken();
        if(windowToken != null) {
            InputMethodManager immgr = (InputMethodManager)dialog.activity.
                    getSystemService(Service.INPUT_METHOD_SERVICE);
            immgr.hideSoftInputFromWindow(windowToken, 0);
        }

        Toast.makeText(dialog.activity, ResourcesHolder.getInstance(dialog.activity)
                .resources.getString(R.string.Canceled), Toast.LENGTH_SHORT).show();

        // Address, City, State and Zip reopen the address dialog; any other field just closes.
        if(dialog.preference.equals("Address")
                || dialog.preference.equals("City") || dialog.preference.equals("State")
                || dialog.preference.equals("Zip")) {

            AddressDialogFragment.newInstance(dialog.contactRowId).show(dialog.activity.getSupportFragmentManager(),
                    AddressDialogFragment.class.getName());
        }
    }
}
