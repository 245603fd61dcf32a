/*
 * Offers actions on one message. newInstance stores the message's position and the contact id as
 * arguments, and onCreateDialog copies them into package fields. It then shows a plain item list
 * whose taps go to MessageOptionsListener. startBackgroundWork runs ResendMessageTask on a new
 * thread and passes it this dialog.
 */
package com.project.messagerdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

public class MessageOptionsDialog extends DialogFragment {
    int contactId;
    FragmentActivity activity;
    /**
     * Position given to newInstance, restored from the arguments in onCreateDialog.
     */
    int position;

    public static MessageOptionsDialog newInstance(int position, int contactId) {
        MessageOptionsDialog retval = new MessageOptionsDialog();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("contact_id", contactId);
        retval.setArguments(args);
        return retval;
    }

    /**
     * Each call starts a separate thread running a new ResendMessageTask built with this dialog.
     */
    final void startBackgroundWork() {
        new Thread(new ResendMessageTask(this)).start();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.activity = getActivity();
        this.position = getArguments().getInt("position");
        this.contactId = getArguments().getInt("contact_id");
        // The order Copy, Resend, Forward, Info, Delete gives indexes 0 to 4, which
        // MessageOptionsListener receives. Reorder both together.
        CharSequence[] descriptions = {ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Copy), ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Resend), ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Forward), ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Info), ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Delete)};
        IconAlertDialogBuilder builder = new IconAlertDialogBuilder(this.activity);
        builder.setTitle(ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Message_Options));
        // setItems rather than setSingleChoiceItems: no row is preselected, and a tap sends its
        // index to the listener and closes the list.
        builder.setItems(descriptions, new MessageOptionsListener(this));
        return builder.create();
    }
}
