/*
 * Shows or hides the vibration description row of the shady contact notifications section. The row
 * is looked up in the fragment's activity and passed, together with the fragment's toggle view, to
 * MainSettingsFragment.toggleRowVisibility.
 */
package com.project.memoryerrorthree;

import android.view.View;
import android.widget.TableRow;

class ShadyVibrationRowClickListener implements View.OnClickListener {
    ShadyVibrationRowClickListener(final MainSettingsFragment fragment) {
        this.fragment = fragment;
    }
    public void onClick(View view) {
        // The cast throws if this id belongs to a view that is not a TableRow. If the id is
        // absent, null is passed on.
        TableRow tableRow = (TableRow)this.fragment.activity.findViewById(R.id.shady_contact_notifications_vibration_description_row);
        this.fragment.toggleRowVisibility(this.fragment.shadyContactNotificationsVibrationDescriptionToggle, tableRow);
    }
    /**
     * The fragment that owns the toggle view and the activity searched for the row.
     */
    final MainSettingsFragment fragment;
}
