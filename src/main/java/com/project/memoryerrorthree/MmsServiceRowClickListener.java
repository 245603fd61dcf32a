/*
 * Click handler that looks up the MMS service description row through the activity on every click.
 * It passes that row, together with the fragment's toggle view, to the fragment's
 * toggleRowVisibility.
 */
package com.project.memoryerrorthree;

import android.view.View;
import android.widget.TableRow;

/**
 * Toggles the description row visibility of the MMS service section.
 */
class MmsServiceRowClickListener implements View.OnClickListener {

    final MainSettingsFragment fragment;

    MmsServiceRowClickListener(MainSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TableRow enableDisableMMSServiceDescriptionRow = (TableRow) fragment.activity
                .findViewById(R.id.enable_disable_mms_service_description_row);
        fragment.toggleRowVisibility(fragment.enableDisableMMSServiceDescriptionToggle,
                enableDisableMMSServiceDescriptionRow);
    }
}
