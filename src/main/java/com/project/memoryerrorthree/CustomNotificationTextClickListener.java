/*
 * Saves the text typed into the settings fragment's custom notification body field under the key
 * "customNotificationTextBody". On click it hides the soft keyboard for that field's window, reads
 * the text, and commits it with up to five attempts. It then clears the field, shows the saved
 * text as the field's hint, and shows a short toast.
 */
package com.project.memoryerrorthree;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

class CustomNotificationTextClickListener 
    implements View.OnClickListener {
    CustomNotificationTextClickListener(final MainSettingsFragment fragment) {
        settingsFragment = fragment;
    }
    
    final MainSettingsFragment settingsFragment;
    @Override
    public void onClick(final View v) {
        ((InputMethodManager) 
            settingsFragment.activity
                .getSystemService(
                    Context.INPUT_METHOD_SERVICE))
            .hideSoftInputFromWindow(
                settingsFragment.customNotificationTextBody.getWindowToken(), 
                0);
                    
        // Read before the field is cleared below. An empty field stores an empty string.
        final String body =
            settingsFragment.customNotificationTextBody.getText().toString();

        // Each attempt builds a fresh editor. The loop ends on the first commit that returns true,
        // or after five tries.
        for (int i = 0, success = 0; success == 0 && i < 5; i++) {
            SharedPreferences.Editor edit = 
                PreferencesHolder.getInstance(settingsFragment.activity.getApplicationContext()).preferences.edit();
                    
            edit.putString("customNotificationTextBody", body);
            success = edit.commit() ? 1 : 0;
        }

        // Once the field is cleared, the hint keeps the stored text visible in it.
        settingsFragment.customNotificationTextBody.setText("");
        settingsFragment.customNotificationTextBody.setHint(body);
    
        Toast.makeText(
            settingsFragment.activity, 
            ResourcesHolder
                .getInstance(
                    settingsFragment.activity.getApplicationContext()).resources
                        .getString(R.string.Message_Set),
            Toast.LENGTH_SHORT).show();
    }
};
