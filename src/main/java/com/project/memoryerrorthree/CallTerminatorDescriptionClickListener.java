/*
 * Each click looks up the call terminator description row in the activity and passes it, with the
 * fragment's toggle view, to the fragment's toggleRow.
 */
package com.project.memoryerrorthree;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TableRow;

class CallTerminatorDescriptionClickListener implements OnClickListener {

    final CallFiltersFragment settings;

    CallTerminatorDescriptionClickListener(CallFiltersFragment aSettings) {
       settings = aSettings;
    };

    @Override
    public void onClick(View v) {

        TableRow tableRow = (TableRow) settings.activity.findViewById(R.id.call_terminator_description_row);
        settings.toggleRow(
                settings.callTerminatorDescriptionToggle,
                tableRow);
    }

}
