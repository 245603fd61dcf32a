/*
 * Click handler that finds the missed-call-notifications description row in the host fragment's
 * activity and hands it, with missedCallNotificationsDescriptionToggle, to the fragment's
 * toggleRowVisibility.
 */
package com.project.memoryerrorthree;

import android.view.View;
import android.widget.TableRow;

class MissedCallRowClickListener implements View.OnClickListener {
   
    MissedCallRowClickListener(MainSettingsFragment hostFragment) {
        this.hostFragment = hostFragment;
    }

    @Override
    public void onClick(View view) {
        TableRow row = (TableRow) this.hostFragment.activity.findViewById(R.id.missed_call_notifications_description_row);
        this.hostFragment.toggleRowVisibility(this.hostFragment.missedCallNotificationsDescriptionToggle, row);
    }

    final MainSettingsFragment hostFragment;
}
