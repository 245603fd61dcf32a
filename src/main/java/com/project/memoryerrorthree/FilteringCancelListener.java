/*
 * Serves as the Cancel button of the warning that FilteringToggleClickListener shows before
 * filtering is turned off, so dismissing leaves the "enableDisable" preference at "on".
 */
package com.project.memoryerrorthree;

import android.content.DialogInterface;

/**
 * Empty handler: choosing this button changes no setting and no view.
 */
class FilteringCancelListener implements DialogInterface.OnClickListener {
    FilteringCancelListener(final FilteringToggleClickListener fragment) {
        dialog = fragment;
    }
    
    final FilteringToggleClickListener dialog;

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
    } 
}
