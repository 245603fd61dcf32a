/*
 * Click handler that looks up the additional-SMS-security description row in the host fragment's
 * activity and passes it, with the fragment's matching toggle field, to the fragment's
 * toggleRowVisibility.
 */
package com.project.memoryerrorthree;

import android.view.View;
import android.widget.TableRow;

class AdditionalSmsRowClickListener implements View.OnClickListener {
   
    AdditionalSmsRowClickListener(MainSettingsFragment hostFragment) {
        this.hostFragment = hostFragment;
    }

    @Override
    public void onClick(View view) {
        TableRow row = (TableRow) hostFragment.activity.findViewById(R.id.additional_sms_security_description_row);
        hostFragment.toggleRowVisibility(hostFragment.additionalSMSSecurityDescriptionToggle, row);
    }

    final MainSettingsFragment hostFragment;
}
