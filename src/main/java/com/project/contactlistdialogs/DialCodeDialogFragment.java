/*
 * Builds an alert dialog for entering a dial code. Its message shows the code stored under the
 * "code" preference, or 123 when none is stored, above a phone-type text field. Save hands that
 * field to CodeInputClickListener. Cancel goes to HideKeyboardListener, which uses this fragment's
 * activity field to reach the input method service.
 */
package com.project.contactlistdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.widget.EditText;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

public class DialCodeDialogFragment extends DialogFragment {
    /**
     * Set in onCreateDialog. It is package-private because HideKeyboardListener reads it to get
     * the input method service.
     */
    FragmentActivity activity;

    public static DialCodeDialogFragment newInstance() {
        DialCodeDialogFragment addressFrag = new DialCodeDialogFragment();
        return addressFrag;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        activity = getActivity();
        IconAlertDialogBuilder dialCodeDialogBuilder = new IconAlertDialogBuilder(activity);
        dialCodeDialogBuilder.setTitle(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Set_Your_Dial_Code));

        final EditText dialCode = new EditText(activity);
        dialCode.setInputType(InputType.TYPE_CLASS_PHONE);
        dialCodeDialogBuilder.setView(dialCode);

        String currentCode = ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Current_Code) + ": " + Integer.toString(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("code", 123));
        dialCodeDialogBuilder.setMessage(currentCode);

        dialCodeDialogBuilder.setPositiveButton(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Save),
                new CodeInputClickListener(this, dialCode));

        dialCodeDialogBuilder.setNegativeButton(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Cancel),
                new HideKeyboardListener(this, dialCode));

        return dialCodeDialogBuilder.create();
    }

    /**
     * Returns true only when Integer.parseInt accepts the whole string. "42" and "-5" pass, while
     * "4a", "", null and "3000000000" (beyond int range) each raise NumberFormatException and
     * return false.
     */
    boolean isInteger(String input)  {
        try {
            Integer.parseInt(input);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
