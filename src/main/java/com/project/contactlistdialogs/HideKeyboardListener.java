/*
 * Hides the soft keyboard opened for the dial code field when the dial code dialog's negative
 * button is pressed. It uses the owning fragment's activity to reach the input method service.
 */
package com.project.contactlistdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class HideKeyboardListener implements OnClickListener {
    /**
     * The owning fragment, used here only for its activity. The onClick parameter with the same
     * name is the dialog interface instead.
     */
    final DialCodeDialogFragment dialog;
    private final EditText editText;

    HideKeyboardListener(final DialCodeDialogFragment dialog, final EditText customCode) {
        this.dialog = dialog;
        this.editText = customCode;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        IBinder windowToken = editText.getWindowToken();
        // A null token means the field is not attached to a window, so there is no keyboard to
        // hide.
        if (windowToken != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.dialog.activity.getSystemService( Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        }
    }
}
