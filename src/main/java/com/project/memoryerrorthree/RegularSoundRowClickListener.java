/*
 * On click, finds the regular contact notifications sound description row in the fragment's
 * activity and passes it, with the fragment's toggle view, to toggleRowVisibility.
 */
package com.project.memoryerrorthree;

import android.view.View;
import android.widget.TableRow;

class RegularSoundRowClickListener implements View.OnClickListener {
    RegularSoundRowClickListener(final MainSettingsFragment fragment) {
        this.fragment = fragment;
    }
    public void onClick(View view) {
        // The cast throws if the view found under this id is not a TableRow.
        TableRow tableRow = (TableRow)this.fragment.activity.findViewById(R.id.regular_contact_notifications_sound_description_row);
        this.fragment.toggleRowVisibility(this.fragment.regularContactNotificationsSoundDescriptionToggle, tableRow);
    }
    final MainSettingsFragment fragment;
}
