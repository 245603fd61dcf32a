/*
 * Flips the "customNotificationSound2OnOff" preference for the regular contact notification sound.
 * Turning it off shows a red check and the default label, and stores the system ringtone URI as
 * the sound. Turning it on shows a green check and the custom label, then launches the system
 * ringtone picker for notification tones. If anything on that path throws, the same revert as the
 * off branch runs, and a toast reports that no picker exists.
 */
package com.project.memoryerrorthree;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;
import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

/**
 * Regular twin of ShadyRingtonePickerClickListener: toggles the custom regular contact notification
 * sound and opens the ringtone picker (request 23) when it is switched on.
 */
class RegularRingtonePickerClickListener implements View.OnClickListener {

    final MainSettingsFragment fragment;

    RegularRingtonePickerClickListener(MainSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The current flag decides the direction. A missing entry reads as false, so the very
        // first tap takes the switch-on branch.
        if (PreferencesHolder.getInstance(fragment.activity.getApplicationContext()).preferences
                .getBoolean("customNotificationSound2OnOff", false)) {
            boolean success = false;
            int tries = 0;
            fragment.customNotificationSound2Check.setBackgroundResource(R.drawable.red);
            fragment.customNotificationSoundText2
                    .setText(ResourcesHolder.getInstance(fragment.activity.getApplicationContext())
                            .resources.getString(
                                    R.string.Custom_Regular_Contact_Notification_Sound_Default));
            while (success == false && tries < 5) {
                SharedPreferences.Editor editor = PreferencesHolder.getInstance(
                        fragment.activity.getApplicationContext()).preferences.edit();
                editor.putBoolean("customNotificationSound2OnOff", false);
                // Writing both keys through one editor commits the flag and the sound together in
                // a single commit().
                editor.putString("notificationSound2", "content://settings/system/ringtone");
                success = editor.commit();
                tries++;
            }
            // invalidate() asks the check view to redraw with its new background.
            fragment.customNotificationSound2Check.invalidate();
        } else {
            try {
                boolean success = false;
                int tries = 0;
                fragment.customNotificationSound2Check.setBackgroundResource(R.drawable.green);
                fragment.customNotificationSoundText2
                        .setText(ResourcesHolder.getInstance(fragment.activity.getApplicationContext())
                                .resources.getString(
                                        R.string.Custom_Regular_Contact_Notification_Sound_Custom));
                while (success == false && tries < 5) {
                    SharedPreferences.Editor editor = PreferencesHolder.getInstance(
                            fragment.activity.getApplicationContext()).preferences.edit();
                    // Only the flag is written in this branch; notificationSound2 is left
                    // untouched.
                    editor.putBoolean("customNotificationSound2OnOff", true);
                    success = editor.commit();
                    tries++;
                }
                fragment.customNotificationSound2Check.invalidate();
                Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                // TYPE_NOTIFICATION limits the picker to notification sounds, and a null existing
                // URI starts it with no tone preselected.
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Tone");
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
                        (Parcelable) null);
                // Request code 23 comes back with the picker's result, so the result handler can
                // tell this request apart from others.
                fragment.fragment.startActivityForResult(intent, 23);
            } catch (Exception exception) {
                // The flag was already committed as true above, so this path writes it back to
                // false and resets the views, leaving the same state as the switch-off branch. For
                // example, if no app handles ACTION_RINGTONE_PICKER, startActivityForResult throws
                // ActivityNotFoundException and control lands here.
                Toast toast = Toast.makeText(fragment.activity,
                        ResourcesHolder.getInstance(fragment.activity.getApplicationContext())
                                .resources
                                .getString(R.string.This_Device_Has_No_Ringtone_Picker),
                        Toast.LENGTH_SHORT);
                toast.show();
                boolean success = false;
                int tries = 0;
                fragment.customNotificationSound2Check.setBackgroundResource(R.drawable.red);
                fragment.customNotificationSoundText2
                        .setText(ResourcesHolder.getInstance(fragment.activity.getApplicationContext())
                                .resources.getString(
                                        R.string.Custom_Regular_Contact_Notification_Sound_Default));
                while (success == false && tries < 5) {
                    SharedPreferences.Editor editor = PreferencesHolder.getInstance(
                            fragment.activity.getApplicationContext()).preferences.edit();
                    editor.putBoolean("customNotificationSound2OnOff", false);
                    editor.putString("notificationSound2", "content://settings/system/ringtone");
                    success = editor.commit();
                    tries++;
                }
                fragment.customNotificationSound2Check.invalidate();
            }
        }
    }
}
