/*
 * Flips the stored endCall preference on each click and mirrors the new state in the fragment's
 * text and its red or green indicator. Turning it on is refused with a toast while allToVoiceMail
 * is true, so this listener never enables both options together.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

class CallTerminatorToggleListener implements OnClickListener {
    final CallFiltersFragment settings;

    CallTerminatorToggleListener(CallFiltersFragment aSettings) {
        settings = aSettings;
    };

    @Override
    public void onClick(View v) {

        // A missing endCall key reads as false, so the first click takes the enable branch.
        if (PreferencesHolder.getInstance(settings.activity.getApplicationContext()).preferences.getBoolean("endCall", false)) {
            boolean result = false;
            int i = 0;
            // commit returns false when the write fails; up to five attempts are made and the loop
            // stops at the first success. If all five fail the text and indicator still change, so
            // the screen and storage can disagree.
            while (result == false && i < 5) {
                SharedPreferences.Editor editor = PreferencesHolder
                        .getInstance(settings.activity.getApplicationContext()).preferences.edit();
                editor.putBoolean("endCall", false);
                result = editor.commit();
                i++;
            }
            settings.endCallText
                    .setText(ResourcesHolder
                            .getInstance(
                                    settings.activity.getApplicationContext()).resources
                            .getString(R.string.Call_Terminator_Disabled));
            settings.endCallCheck.setBackgroundResource(R.drawable.red);
        } else {

            // Enabling is allowed only while allToVoiceMail is false or unset.
            if (!PreferencesHolder
                    .getInstance(
                            settings.activity.getApplicationContext()).preferences.getBoolean("allToVoiceMail", false)) {
                boolean result = false;
                int i = 0;
                while (result == false && i < 5) {
                    SharedPreferences.Editor editor = PreferencesHolder.getInstance(
                            settings.activity.getApplicationContext()).preferences
                            .edit();
                    editor.putBoolean("endCall", true);
                    result = editor.commit();
                    i++;
                }
                settings.endCallText
                        .setText(ResourcesHolder
                                .getInstance(
                                        settings.activity.getApplicationContext()).resources
                                .getString(R.string.Call_Terminator_Enabled));
                settings.endCallCheck.setBackgroundResource(R.drawable.green);
            } else {
                // Nothing is written in this case, so endCall stays false and the indicator keeps
                // its red state.
                settings.showToast(
                        ResourcesHolder.getInstance(
                                settings.activity
                                        .getApplicationContext()).resources
                                .getString(R.string.Disable_Send_To_Voicemail_First),
                        settings.activity);
            }
        }
    }

}
