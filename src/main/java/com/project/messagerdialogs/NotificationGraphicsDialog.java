/*
 * Lets the user choose between thumbs and bars notification graphics. The contact id travels in
 * the fragment arguments, but the preselected row comes from the app-wide notification_graphics
 * preference, not from the contact. NotificationGraphicsListener receives the tapped index.
 */
package com.project.messagerdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

public class NotificationGraphicsDialog extends DialogFragment {
    FragmentActivity activity;
    int contactId;

    public static NotificationGraphicsDialog newInstance(int contactId) {
        NotificationGraphicsDialog retval = new NotificationGraphicsDialog();
        Bundle args = new Bundle();
        args.putInt("contact_id", contactId);
        retval.setArguments(args);
        return retval;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.activity = getActivity();
        // contactId and activity stay on the fragment for NotificationGraphicsListener to read.
        this.contactId = getArguments().getInt("contact_id");
        IconAlertDialogBuilder builder = new IconAlertDialogBuilder(this.activity);
        CharSequence[] notificationGraphics = {ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.thumbs), ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.bars)};
        builder.setTitle(ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.notification_graphics));
        // Row 0 is thumbs and row 1 is bars; an unset preference reads as 0, so thumbs is checked
        // by default.
        builder.setSingleChoiceItems(notificationGraphics, PreferencesHolder.getInstance(this.activity.getApplicationContext()).preferences.getInt("notification_graphics", 0), new NotificationGraphicsListener(this));
        return builder.create();
    }
}
