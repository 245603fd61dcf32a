/*
 * Saves the text typed into an EditContactFieldDialog into the contact's database column named by
 * the dialog's preference. It first normalises names and phone numbers, then updates the field's
 * label text, shows a "saved" toast and hides the keyboard. Finally, it opens InternationalDialog
 * when the value contains "+", or returns to AddressDialogFragment for address parts.
 */
package com.project.contactlistdialogs;

import android.app.Service;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.project.app.storage.ResourcesHolder;
import com.project.database.ContactUris;
import com.project.memoryerrorthree.R;

class EditSaveListener implements DialogInterface.OnClickListener {

    final EditContactFieldDialog dialog;

    EditSaveListener(final EditContactFieldDialog editDialog) {
        dialog = editDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which){
        String newFieldValue = dialog.editSingleTextField.getText().toString();

        // An empty name is saved as "New Contact", so the contact never has a blank name.
        if(dialog.preference.equals("Name") && newFieldValue.equals("")) {
            newFieldValue = "New Contact";
        }
        // Phone values lose separators and dial symbols. For example, "555 123.4567#" becomes
        // "5551234567"; a "+" is kept and leads to the international dialog below.
        if(dialog.preference.equals("Cellphone") || dialog.preference.equals("OtherPhone")) {
            newFieldValue = dialog.removeChar(newFieldValue, ',');
            newFieldValue = dialog.removeChar(newFieldValue, ';');
            newFieldValue = dialog.removeChar(newFieldValue, '/');
            newFieldValue = dialog.removeChar(newFieldValue, '.');
            newFieldValue = dialog.removeChar(newFieldValue, ' ');
            newFieldValue = dialog.removeChar(newFieldValue, '*');
            newFieldValue = dialog.removeChar(newFieldValue, '#');
            newFieldValue = newFieldValue.trim();
        }

        ContentValues cv = new ContentValues();
        // The preference string is used directly as the column name, so it must match a column of
        // the contacts table. Only the rows whose ContactId equals contactRowId are updated.
        cv.put(dialog.preference, newFieldValue);
        dialog.activity.getContentResolver().update(ContactUris.CONTENT_URI, cv, "ContactId='" + dialog.contactRowId + "'", null);

        // The first space-separated word of the current text is kept as the label. For example,
        // "Cell: 111" with new value 222 becomes "Cell: 222" followed by the filtering note line.
        if (dialog.preference.equals("Cellphone")) {
            dialog.contactFieldTextView.setText(((String) dialog.contactFieldTextView.getText()).
                    split(" ")[0] + " " + newFieldValue + "\n" + "SMS and Call Filtering");
        }
        else if(dialog.preference.equals("OtherPhone")) {
            // This label has two words, so two tokens are kept. For example, "Other Phone: 111"
            // splits into ["Other", "Phone:", "111"] and becomes "Other Phone: " plus the new
            // value.
            String[] temp = ((String) dialog.contactFieldTextView.getText()).split(" ");
            dialog.contactFieldTextView.setText(temp[0] + " " + temp[1] + " " + newFieldValue + "\n" + "Only Call Filtering!");
        }
        else {
            dialog.contactFieldTextView.setText(((String) dialog.contactFieldTextView.getText()).
                    split(" ")[0] + " " + newFieldValue);
        }

        Toast.makeText(dialog.activity, ResourcesHolder.getInstance(dialog.activity)
                .resources.getString(R.string.Info_Saved), Toast.LENGTH_SHORT).show();

        // The keyboard is hidden only if the field is still attached to a window.
        IBinder windowToken = dialog.editSingleTextField.getWindowToken();
        if(windowToken != null) {
            InputMethodManager immgr = (InputMethodManager)
                    dialog.activity.getSystemService(Service.INPUT_METHOD_SERVICE);
            immgr.hideSoftInputFromWindow(windowToken, 0);
        }

        // A "+" in any saved value opens InternationalDialog with "OtherPhone". Because of the
        // else-if, an address part containing "+" does not reopen the address dialog.
        if(newFieldValue.contains("+")){
            InternationalDialog.newInstance("OtherPhone", dialog.contactRowId).show(dialog.activity.getSupportFragmentManager(),
                    InternationalDialog.class.getName());
        }
        else if(dialog.preference.equals("Address")
                || dialog.preference.equals("City") || dialog.preference.equals("State")
                || dialog.preference.equals("Zip")) {

        	 AddressDialogFragment.newInstance(dialog.contactRowId).show(dialog.activity.getSupportFragmentManager(),
                     AddressDialogFragment.class.getName());
         }
    }
}
