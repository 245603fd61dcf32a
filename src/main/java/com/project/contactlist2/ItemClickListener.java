/*
 * Handles a short tap on a contact row: by default it shows the contact menu dialog, and with
 * swapPressLongPress set it opens the messenger instead.
 */
package com.project.contactlist2;

import android.view.View;
import android.widget.AdapterView;

import com.project.app.storage.PreferencesHolder;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final ContactListController owner;

    ItemClickListener(ContactListController owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        try {
            // A tap that arrives before setup has stored the activity does nothing.
            if (owner.activity != null) {
                if (!PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences.getBoolean("swapPressLongPress", false)) {
                    owner.showDialog(position);
                } else {
                    owner.openMessenger(position);
                }

            }
        } catch (Exception e) {
            // Errors such as a cache miss at this position are logged and the tap is ignored.
            e.printStackTrace();
        }
    }

}
