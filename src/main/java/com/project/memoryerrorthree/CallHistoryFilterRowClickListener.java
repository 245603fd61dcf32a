/*
 * On click, looks up the call history filter description row in the fragment's activity and hands
 * it, with the fragment's toggle view, to toggleRow.
 */
package com.project.memoryerrorthree;

import android.view.View;
import android.widget.TableRow;

class CallHistoryFilterRowClickListener implements View.OnClickListener {
    CallHistoryFilterRowClickListener(final CallFiltersFragment fragment) {
        this.fragment = fragment;
    }
    public void onClick(View view) {
        // The cast throws if the found view is not a TableRow.
        TableRow tableRow = (TableRow)this.fragment.activity.findViewById(R.id.call_history_filter_description_row);
        this.fragment.toggleRow(this.fragment.callHistoryFilterDescriptionToggle, tableRow);
    }
    final CallFiltersFragment fragment;
}
