/*
 * Shows a two-choice dialog on whether the keyboard closes after an SMS is sent. Unlike the
 * per-contact dialogs it takes no arguments. The preselected row comes from the app-wide
 * auto_close_keyboard preference, and AutoCloseKeyboardListener handles the tap.
 */
package com.project.messagerdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

public class KeyboardCloseDialog extends DialogFragment {
    /**
     * Set in onCreateDialog for AutoCloseKeyboardListener to use.
     */
    FragmentActivity activity;

    public static KeyboardCloseDialog newInstance() {
        return new KeyboardCloseDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.activity = getActivity();
        // Row 0 is close and row 1 is don't close; the preference value is used directly as the
        // checked index and defaults to 0 when unset.
        CharSequence[] choices = {ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.close_keyboard_aftering_sending_sms), ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.dont_close_keyboard_after_sending_sms)};
        IconAlertDialogBuilder builder = new IconAlertDialogBuilder(this.activity);
        builder.setTitle(ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.auto_closing_keyboard));
        builder.setSingleChoiceItems(choices, PreferencesHolder.getInstance(this.activity.getApplicationContext()).preferences.getInt("auto_close_keyboard", 0), new AutoCloseKeyboardListener(this));
        return builder.create();
    }
}
