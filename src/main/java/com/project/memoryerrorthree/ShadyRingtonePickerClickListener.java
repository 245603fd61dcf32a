/*
 * Flips one on/off sound preference from the settings screen and keeps the check drawable, the
 * label text and the stored values in step. Switching off writes the flag and the default sound
 * together in one commit. Switching on first stores the flag as true, then launches the system
 * ringtone picker through the fragment's nested fragment field, so the chosen tone arrives
 * wherever that fragment receives activity results. If building or launching the picker throws,
 * the catch switches everything back off.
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
 * Toggles the custom shady contact notification sound and opens the ringtone picker
 * when it is switched on.
 */
class ShadyRingtonePickerClickListener implements View.OnClickListener {

    /**
     * The settings fragment whose activity, indicator views and nested fragment field every path
     * uses.
     */
    final MainSettingsFragment fragment;

    ShadyRingtonePickerClickListener(MainSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A missing key counts as off (default false), so the first tap switches to a custom sound
        // and opens the picker.
        if (PreferencesHolder.getInstance(fragment.activity.getApplicationContext()).preferences
                .getBoolean("customNotificationSoundOnOff", false)) {
            // success and tries are local to each branch. Each loop ends at the first true commit
            // or after five attempts.
            boolean success = false;
            int tries = 0;
            // The red check and the default label are set before the write is attempted, so the
            // screen shows off whatever the commits return.
            fragment.customNotificationSoundCheck.setBackgroundResource(R.drawable.red);
            fragment.customNotificationSoundText
                    .setText(ResourcesHolder.getInstance(fragment.activity.getApplicationContext())
                            .resources.getString(
                                    R.string.Custom_Shady_Contact_Notification_Sound_Default));
            // Both keys go into the same editor, so one successful commit stores the off flag and
            // the default sound together.
            while (success == false && tries < 5) {
                SharedPreferences.Editor editor = PreferencesHolder.getInstance(
                        fragment.activity.getApplicationContext()).preferences.edit();
                editor.putBoolean("customNotificationSoundOnOff", false);
                // Switching off also resets the stored sound to the system ringtone URI.
                editor.putString("notificationSound", "content://settings/system/ringtone");
                success = editor.commit();
                tries++;
            }
            // invalidate asks the indicator to redraw with its new background.
            fragment.customNotificationSoundCheck.invalidate();
        } else {
            // Any exception in this block, including when no activity can handle the picker
            // intent, falls through to the rollback below.
            try {
                boolean success = false;
                int tries = 0;
                // The green indicator and the custom label are shown before the intent is built.
                // The catch below replaces them if the launch fails.
                fragment.customNotificationSoundCheck.setBackgroundResource(R.drawable.green);
                fragment.customNotificationSoundText
                        .setText(ResourcesHolder.getInstance(fragment.activity.getApplicationContext())
                                .resources.getString(
                                        R.string.Custom_Shady_Contact_Notification_Sound_Custom));
                // The flag is stored as true before the picker opens. The chosen sound itself is
                // not written here.
                while (success == false && tries < 5) {
                    SharedPreferences.Editor editor = PreferencesHolder.getInstance(
                            fragment.activity.getApplicationContext()).preferences.edit();
                    editor.putBoolean("customNotificationSoundOnOff", true);
                    success = editor.commit();
                    tries++;
                }
                fragment.customNotificationSoundCheck.invalidate();
                // This is the standard RingtoneManager picker action. EXTRA_RINGTONE_TYPE limits
                // the list to notification sounds, and the title is a fixed English string rather
                // than a resource.
                Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Tone");
                // A null existing URI opens the picker with no tone preselected.
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
                        (Parcelable) null);
                // The result comes back with request code 22, so the result handler must check for
                // that same code.
                fragment.fragment.startActivityForResult(intent, 22);
            } catch (Exception exception) {
                // This fallback mirrors the switch-off branch. It shows a toast, restores the red
                // indicator, stores false and resets the sound to the system ringtone.
                Toast toast = Toast.makeText(fragment.activity,
                        ResourcesHolder.getInstance(fragment.activity.getApplicationContext())
                                .resources
                                .getString(R.string.This_Device_Has_No_Ringtone_Picker),
                        Toast.LENGTH_SHORT);
                toast.show();
                boolean success = false;
                int tries = 0;
                // Replaces the green indicator and custom label that were set before the failure.
                fragment.customNotificationSoundCheck.setBackgroundResource(R.drawable.red);
                fragment.customNotificationSoundText
                        .setText(ResourcesHolder.getInstance(fragment.activity.getApplicationContext())
                                .resources.getString(
                                        R.string.Custom_Shady_Contact_Notification_Sound_Default));
                // At most five tries, as in the other branches. The true written earlier in this
                // click is replaced only when one of these commits succeeds.
                while (success == false && tries < 5) {
                    SharedPreferences.Editor editor = PreferencesHolder.getInstance(
                            fragment.activity.getApplicationContext()).preferences.edit();
                    editor.putBoolean("customNotificationSoundOnOff", false);
                    editor.putString("notificationSound", "content://settings/system/ringtone");
                    success = editor.commit();
                    tries++;
                }
                fragment.customNotificationSoundCheck.invalidate();
            }
        }
    }
}
