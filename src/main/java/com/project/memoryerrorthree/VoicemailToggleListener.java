/*
 * Switches the "allToVoiceMail" preference on each click and mirrors it in the host fragment's
 * indicator and label. Turning it off is always allowed. Turning it on is allowed only while
 * neither "endCall" nor "callMask" is set; otherwise a toast asks for those to be disabled and the
 * indicator is set to the disabled look. After the write loop, a VoicemailContactSetup is
 * constructed with 0 when disabling or 1 when enabling. The object is not kept, so whatever it
 * does is started by its constructor.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

class VoicemailToggleListener implements View.OnClickListener {
    VoicemailToggleListener(CallFiltersFragment hostFragment) {
        this.hostFragment = hostFragment;
    }

    @Override
    public void onClick(View view) {
        // An unset key reads as false, so a fresh install goes to the enabling checks.
        if (PreferencesHolder.getInstance(hostFragment.activity.getApplicationContext()).preferences.getBoolean("allToVoiceMail", false)) {
            boolean sendToVoiceMailAllSettingRes = false;
            int z = 0;
            // The write is retried until commit() returns true, at most five times, before the
            // contact setup runs.
            while (!sendToVoiceMailAllSettingRes && z < 5) {

                SharedPreferences.Editor sendAllToVoiceMailSettingEditor = PreferencesHolder.getInstance(hostFragment.activity.getApplicationContext()).preferences.edit();

                sendAllToVoiceMailSettingEditor.putBoolean("allToVoiceMail", false);

                sendToVoiceMailAllSettingRes = sendAllToVoiceMailSettingEditor.commit();

                z++;
            }
            new VoicemailContactSetup(hostFragment, 0);
            hostFragment.sendToVoicemailCheck.setBackgroundResource(R.drawable.red);
            hostFragment.sendToVoicemailText.setText(ResourcesHolder.getInstance(hostFragment.activity.getApplicationContext()).resources.getString(R.string.send_to_voicemail_disabled));
        } else if (!(PreferencesHolder.getInstance(hostFragment.activity.getApplicationContext()).preferences.getBoolean("endCall", false))
                && !PreferencesHolder.getInstance(hostFragment.activity.getApplicationContext()).preferences.getBoolean("callMask", false)) {


            boolean sendToVoiceMailAllSettingRes = false;
            int z = 0;
            // This is the same bounded retry, but it writes true.
            while (!sendToVoiceMailAllSettingRes && z < 5) {

                SharedPreferences.Editor sendAllToVoiceMailSettingEditor = PreferencesHolder.getInstance(hostFragment.activity.getApplicationContext()).preferences.edit();

                sendAllToVoiceMailSettingEditor.putBoolean("allToVoiceMail", true);

                sendToVoiceMailAllSettingRes = sendAllToVoiceMailSettingEditor.commit();

                z++;
            }
            new VoicemailContactSetup(hostFragment, 1);
            hostFragment.sendToVoicemailCheck.setBackgroundResource(R.drawable.green);
            hostFragment.sendToVoicemailText.setText(ResourcesHolder.getInstance(hostFragment.activity.getApplicationContext()).resources.getString(R.string.send_to_voicemail_enabled));
        } else {
            // Nothing is written in this branch, so the stored false stays as it is.
            hostFragment.showToast(ResourcesHolder.getInstance(hostFragment.activity.getApplicationContext()).resources.getString(R.string.Please_Disable_Call_Terminator_And_Mask), hostFragment.activity);
            hostFragment.sendToVoicemailCheck.setBackgroundResource(R.drawable.red);
            hostFragment.sendToVoicemailText.setText(ResourcesHolder.getInstance(hostFragment.activity.getApplicationContext()).resources.getString(R.string.send_to_voicemail_disabled));
        }

    }

    final CallFiltersFragment hostFragment;
}
