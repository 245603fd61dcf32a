/*
 * Close-button handler for the dialog shown when the voicemail contact was removed but its
 * send_to_voicemail flag could not be cleared.
 */
package com.project.memoryerrorthree;

import android.content.DialogInterface;

class VoicemailFailedDialogListener implements DialogInterface.OnClickListener {
    VoicemailFailedDialogListener(final VoicemailContactSetup setup) {
        this.setup = setup;
    }
    public void onClick(DialogInterface dialog, int id) {

    }
    final VoicemailContactSetup setup;
}
