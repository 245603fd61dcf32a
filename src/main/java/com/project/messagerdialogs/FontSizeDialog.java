/*
 * Builds a single-choice dialog of five pixel sizes for one contact's message font. newInstance
 * stores the contact id and the current size in the fragment arguments, and onCreateDialog reads
 * them back. It fills activity and contactId for FontSizeOptionListener and preselects the row
 * that matches the current size.
 */
package com.project.messagerdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

public class FontSizeDialog extends DialogFragment {

    FragmentActivity activity;
    int contactId;
    private int fontSize;

    /**
     * Fragment arguments are kept when the fragment is re-created, so onCreateDialog reads the
     * values from there rather than relying on fields set here.
     */
    public static FontSizeDialog newInstance(int contactId, int fontSize) {
        FontSizeDialog retval = new FontSizeDialog();
        Bundle args = new Bundle();
        args.putInt("contact_id", contactId);
        args.putInt("font_size", fontSize);
        retval.setArguments(args);
        return retval;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // activity and contactId are package fields that FontSizeOptionListener reads when a row
        // is tapped, so they are set before the dialog is shown.
        this.activity = getActivity();
        this.contactId = getArguments().getInt("contact_id");
        this.fontSize = getArguments().getInt("font_size");
        // The row order 12, 14, 16, 18, 20 must match the sizes FontSizeOptionListener writes for
        // indexes 0 to 4.
        CharSequence[] fontName = {ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Twelve_Pixels_Number), ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Fourteen_Pixels_Number), ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Sixteen_Pixels_Number), ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Eighteen_Pixels_Number), ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Twenty_Pixels_Number)};
        IconAlertDialogBuilder builder = new IconAlertDialogBuilder(this.activity);
        builder.setTitle(ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Pick_A_Size));
        // Maps the stored size to a row: 16 gives index 2, and any size not in the list, such as
        // 15 or 0, preselects row 0.
        builder.setSingleChoiceItems(fontName, (this.fontSize == 12) ? 0 : ((this.fontSize == 14) ? 1 : ((this.fontSize == 16) ? 2 : ((this.fontSize == 18) ? 3 : ((this.fontSize == 20) ? 4 : 0)))), new FontSizeOptionListener(this));
        return builder.create();
    }
}
