/*
 * Shows or hides the missed-call notification suppression description row when clicked. On each
 * click it looks up the row by id in the call filters fragment's activity. It then passes the row,
 * with the fragment's toggle view, to the fragment's toggleRow.
 */
package com.project.memoryerrorthree;

import android.view.View;
import android.widget.TableRow;

class MissedCallDescriptionClickListener 
    implements View.OnClickListener {
    
    MissedCallDescriptionClickListener(final CallFiltersFragment fragment) {
        callFiltersFragment = fragment;
    }

    final CallFiltersFragment callFiltersFragment;

    @Override
    public void onClick(final View v) {
        final TableRow description = 
            (TableRow) callFiltersFragment.activity.findViewById(
                R.id.missed_call_notifications_suppression_description_row);

        callFiltersFragment
            .toggleRow(
                callFiltersFragment.missedCallNotificationsSuppressionDescriptionToggle, 
                description);  
    }
}
