/*
 * Confirms a forward. On click it starts SendMessageTask on a new thread for the recipient at
 * recipientIndex and shows the forwarded toast at once, without waiting for the send to finish.
 */
package com.project.messagerdialogs;

import android.content.DialogInterface;
import android.widget.Toast;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

/**
 * Forwards the message to the contact chosen in the outer dialog. recipientIndex is that recipient's position.
 */
class ForwardMessageListener implements DialogInterface.OnClickListener {
    ForwardMessageListener(ForwardRecipientListener owner, int recipientIndex) {
        this.owner = owner;
        this.recipientIndex = recipientIndex;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The catch covers only failures while starting the thread or showing the toast; anything
        // thrown inside SendMessageTask happens later on the other thread and does not reach this
        // handler.
        try {
            new Thread(new SendMessageTask(this, this.recipientIndex)).start();
            Toast.makeText(this.owner.owner.activity, this.owner.owner.activity.getString(R.string.Message_Forwarded), Toast.LENGTH_SHORT).show();
        } catch (Exception exception) {
            Toast.makeText(this.owner.owner.activity, ResourcesHolder.getInstance(this.owner.owner.activity.getApplicationContext()).resources.getString(R.string.Message_Forward_Failed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * owner.owner.activity reaches the activity through the outer listener's own owner.
     */
    final ForwardRecipientListener owner;
    private final int recipientIndex;
}
