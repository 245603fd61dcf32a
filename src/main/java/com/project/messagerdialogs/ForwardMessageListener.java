package com.project.messagerdialogs;

import android.content.DialogInterface;
import android.widget.Toast;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

/**
 * Forwards the message to the contact chosen in the outer dialog. paramInt is that recipient's id.
 */
class ForwardMessageListener implements DialogInterface.OnClickListener {
    ForwardMessageListener(ForwardMessageListener2 paramForwardMessageListener2, int paramInt) {
        this.owner = paramForwardMessageListener2;
        this.contactId = paramInt;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        try {
            // The send runs on its own thread, so the toast reports the hand-off, not delivery.
            // Exceptions thrown inside that thread never reach this catch.
            new Thread(new SendMessageTask(this, this.contactId)).start();
            Toast.makeText(this.owner.owner.activity, this.owner.owner.activity.getString(R.string.Message_Forwarded), 0).show();
        } catch (Exception localException) {
            Toast.makeText(this.owner.owner.activity, ResourcesHolder.getInstance(this.owner.owner.activity.getApplicationContext()).resources.getString(R.string.Message_Forward_Failed), 0).show();
        }
    }

    final ForwardMessageListener2 owner;
    private final int contactId;
}
