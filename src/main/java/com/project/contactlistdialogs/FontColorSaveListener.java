/*
 * Saves the color picked in the owning dialog's color picker as the contact list font color, then
 * runs that dialog's callback. The owner chain reaches the activity, picker and callback kept by
 * the outer dialog.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.SharedPreferences;

import com.project.app.storage.PreferencesHolder;

class FontColorSaveListener implements OnClickListener {
    final ColorPickerOptionsListener owner;

    FontColorSaveListener(final ColorPickerOptionsListener owner) {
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
            // Each attempt takes a fresh editor. The loop ends at the first commit that returns
            // true or after five that return false, and the callback below runs in both cases.
            editor = PreferencesHolder.getInstance(owner.owner.activity).preferences.edit();
            editor.putInt("custom_contact_list_font_color", owner.owner.colorPicker.getColor());
            success = editor.commit();
            counter++;
        }
        owner.owner.callback.execute();
    }
}
