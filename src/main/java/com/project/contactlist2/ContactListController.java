/*
 * Routes taps on the drag-and-drop contact list to two actions, opening the messaging screen or
 * showing a contact menu dialog, with the click listeners choosing between them through the
 * swapPressLongPress preference. setup must run first, since it stores the activity and
 * notification service that both actions use. Both read the tapped row from ContactCache by list
 * position, so the cache has to be loaded in the same order as the list. One dialog is reused
 * across taps and shown through a delayed OpenDialogTask.
 */
package com.project.contactlist2;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.project.cache.ContactCache;
import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;
import com.project.contactlistdialogs.ContactMenuDialog;
import com.project.dragndrop.DragNDropListView;
import com.project.memoryerrorthree.Messager;
import com.project.memoryerrorthree.R;

import java.io.Serializable;

public class ContactListController {

    FragmentActivity activity;
    ContactMenuDialog dialog;
    private Handler handler = new Handler();
    private NotificationManager notificationManager;

    public void setup(FragmentActivity activity, DragNDropListView contactList) {
        this.activity = activity;
        notificationManager = (NotificationManager) this.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        contactList.setOnItemClickListener(new ItemClickListener(this));
        contactList.setOnItemLongClickListener(new ItemLongClickListener(this));

    }

/**
 * The transitions preference picks the pair: 0 disables animation, 1 (the default) uses
 * left_in/left_out, 2 flip_in/flip_out, 3 the left_horflip pair; other values leave the transition
 * unchanged.
 */
private void applyTransition(){
    if (PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("transitions", 1) == 0){
        activity.overridePendingTransition(0, 0);
    } else if (PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("transitions", 1) == 1){
        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
    } else if (PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("transitions", 1) == 2){
        activity.overridePendingTransition(R.anim.flip_in, R.anim.flip_out);
    } else if (PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("transitions", 1) == 3){
        activity.overridePendingTransition(R.anim.left_horflip_in, R.anim.left_horflip_out);
    }
}
    final void openMessenger(int position) {
        notificationManager.cancel(500000);
        // An empty cellphone only triggers a warning toast; the messaging screen still opens.
        if (ContactCache.getInstance().cellphones.get(position).equals("")){
            Toast.makeText(activity, ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.cellphone_not_set), Toast.LENGTH_SHORT).show();
        }
        // The contact id from the cache at the same position is passed as a boxed Integer extra.
        activity.startActivity(new Intent(activity, Messager.class).putExtra("contactId", (Serializable) ContactCache.getInstance().contactIds.get(position)));
        // Called after startActivity because overridePendingTransition applies to the activity
        // start that just happened.
        applyTransition();

    }

    final void showDialog(int position) {
        Bundle bundle = new Bundle();
        // These unboxing casts throw if the cache has no entry at this position; both listeners
        // catch and log that.
        bundle.putInt("contactId", (Integer) ContactCache.getInstance().contactIds.get(position));
        bundle.putInt("hourFormat", (Integer) ContactCache.getInstance().hourFormats.get(position));
        bundle.putString("cellphone", (String) ContactCache.getInstance().cellphones.get(position));
        bundle.putString("otherphone", (String) ContactCache.getInstance().otherPhones.get(position));
        bundle.putString("name", (String) ContactCache.getInstance().names.get(position));
        bundle.putInt("new_calls", (Integer) ContactCache.getInstance().newCalls.get(position));
        bundle.putInt("new_messages", (Integer) ContactCache.getInstance().newMessages.get(position));

        // The dialog is created once and gets fresh arguments on each call.
        if (dialog == null) {
            dialog = ContactMenuDialog.newInstance();
        }
        dialog.setArguments(bundle);
        // Show the dialog slightly delayed
        handler.postDelayed(new OpenDialogTask(this), 300);

    }

}
