/*
 * Saves the color picked in the owning dialog's color picker as the contact list's new message
 * color, then runs that dialog's callback. It reaches the activity, picker and callback through
 * the owner's own owner.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.SharedPreferences;

import com.project.app.storage.PreferencesHolder;

class MessageColorSaveListener implements OnClickListener {
    final ColorPickerOptionsListener owner;

    MessageColorSaveListener(final ColorPickerOptionsListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        SharedPreferences.Editor editor;
        boolean success = false;
        int counter = 0;
        // Retry the commit up to five times
        while(!success && counter < 5) {
            // Each attempt takes a fresh editor. The loop stops at the first commit that returns
            // true or after five that return false, and the callback below runs either way.
            editor = PreferencesHolder.getInstance(owner.owner.activity).preferences.edit();
            editor.putInt("custom_contact_list_new_message_color", owner.owner.colorPicker.getColor());
            success = editor.commit();
            counter++;
        }
        owner.owner.callback.execute();
    }
}
