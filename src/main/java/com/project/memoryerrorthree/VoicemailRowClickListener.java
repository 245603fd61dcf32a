package com.project.memoryerrorthree;

import android.view.View;
import android.widget.TableRow;

class VoicemailRowClickListener implements View.OnClickListener {

		final CallFiltersFragment callSettings;
		
		VoicemailRowClickListener(CallFiltersFragment callSettings) {
			this.callSettings = callSettings;
		}
		
        /**
         * Shows or hides the send-to-voicemail description row through the call filters fragment's
         * toggle helper.
         */
        public void onClick(View v) {
    		TableRow row = (TableRow) callSettings.activity.findViewById(R.id.send_to_voicemail_description_row);
        	callSettings.toggleRow(callSettings.sendToVoicemailDescriptionToggle, row);
        }

}
