/*
 * Mirrors ItemClickListener for long presses: by default a long press opens the messenger, and
 * with swapPressLongPress set it shows the contact menu instead.
 */
package com.project.contactlist2;

import android.view.View;
import android.widget.AdapterView;

import com.project.app.storage.PreferencesHolder;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final ContactListController owner;

    ItemLongClickListener(ContactListController owner) {
        this.owner = owner;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View v, int position, long id) {
        try {
            if (owner.activity != null) {
                if (!PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences.getBoolean("swapPressLongPress", false)) {
                    owner.openMessenger(position);
                } else {
                    owner.showDialog(position);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true even when nothing ran or an exception was caught, so the long press is
        // always consumed and no regular click follows it.
        return true;
    }

}
