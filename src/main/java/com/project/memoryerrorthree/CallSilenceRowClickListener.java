package com.project.memoryerrorthree;

import android.view.View;
import android.widget.TableRow;

class CallSilenceRowClickListener implements View.OnClickListener {
    CallSilenceRowClickListener(final CallFiltersFragment fragment) {
        this.fragment = fragment;
    }
    public void onClick(View view) {
        // The cast throws if this id is not a TableRow. A missing id passes null to toggleRow.
        TableRow tableRow = (TableRow)this.fragment.activity.findViewById(R.id.call_silence_description_row);
        this.fragment.toggleRow(this.fragment.silenceDescriptionToggle, tableRow);
    }
    final CallFiltersFragment fragment;
}
