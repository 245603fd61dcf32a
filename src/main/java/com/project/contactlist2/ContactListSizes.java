/*
 * Turns the ContactList preference into a contact photo size in pixels.
 */
package com.project.contactlist2;

import android.content.Context;

import com.project.app.storage.PreferencesHolder;

public class ContactListSizes {

    public static int getPhotoSize(Context context) {
        int contactPhotoSize = 0;
        // Sizes are in dp scaled by density, e.g. Medium Photos on a 2.0 density screen gives 55 *
        // 2 = 110 px.
        float density = context.getResources().getDisplayMetrics().density;

        // A missing preference counts as Full (70 dp); a stored value matching none of the four
        // names returns 0.
        if (PreferencesHolder.getInstance(context.getApplicationContext()).preferences.getString("ContactList", "Full").equals("Tiny Photos")) {
            contactPhotoSize = (int) (30.0f * density);
        } else if (PreferencesHolder.getInstance(context.getApplicationContext()).preferences.getString("ContactList", "Full").equals("Small Photos")) {
            contactPhotoSize = (int) (40.0f * density);
        } else if (PreferencesHolder.getInstance(context.getApplicationContext()).preferences.getString("ContactList", "Full").equals("Medium Photos")) {
            contactPhotoSize = (int) (55.0f * density);
        } else if (PreferencesHolder.getInstance(context.getApplicationContext()).preferences.getString("ContactList", "Full").equals("Full")) {
            contactPhotoSize = (int) (70.0f * density);
        }
        return contactPhotoSize;
    }
}
