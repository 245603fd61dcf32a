/*
 * Toggles the "dialerkiller" preference on click. Turning it off sets the fragment's indicator red
 * and its label to the disabled text; turning it on sets green and the enabled text. When the key
 * is unset, the default comes from settingsFragment.isIcsOrLater(), so the starting state on a
 * fresh install depends on that check. Each write retries commit() up to five times, stopping at
 * the first success, and then invalidates the indicator.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

class DialerKillerToggleListener implements View.OnClickListener {
    DialerKillerToggleListener(final MainSettingsFragment fragment) {
        settingsFragment = fragment;
    }
    
    final MainSettingsFragment settingsFragment;
    @Override
    public void onClick(View v) {
        // Branch on the current stored value. The true branch writes false and the false branch
        // writes true, so each click inverts the flag.
        if (
            PreferencesHolder.getInstance(
                settingsFragment.activity.getApplicationContext()).preferences
                    .getBoolean("dialerkiller", settingsFragment.isIcsOrLater())) {
            settingsFragment.dialerKillerCheck.setBackgroundResource(R.drawable.red);
            
            settingsFragment.dialerKillerText
                .setText(
                    ResourcesHolder
                        .getInstance(
                           settingsFragment.activity.getApplicationContext()).resources
                        .getString(
                            R.string.dialer_killer_disabled));

            // i counts attempts and success holds the last commit result. For example, if the
            // first commit returns false and the second returns true, the loop runs twice and
            // stops.
            for (int i = 0, success = 0; success == 0 && i < 5; i++) {
                SharedPreferences.Editor edit = 
                    PreferencesHolder
                        .getInstance(
                            settingsFragment.activity.getApplicationContext()).preferences
                        .edit();

                edit.putBoolean("dialerkiller", false);
                success = edit.commit() ? 1 : 0;
            }

            settingsFragment.dialerKillerCheck.invalidate();
        } else {
            // Reached when the stored value, or the isIcsOrLater() default, is false.
            settingsFragment.dialerKillerCheck.setBackgroundResource(R.drawable.green);
            
            settingsFragment.dialerKillerText
                .setText(
                    ResourcesHolder
                        .getInstance(
                           settingsFragment.activity.getApplicationContext()).resources
                        .getString(
                           R.string.dialer_killer_enabled));

            for (int i = 0, success = 0; success == 0 && i < 5; i++) {
                SharedPreferences.Editor edit = 
                    PreferencesHolder
                        .getInstance(
                            settingsFragment.activity.getApplicationContext()).preferences
                        .edit();

                edit.putBoolean("dialerkiller", true);
                success = edit.commit() ? 1 : 0;
            }
            
            settingsFragment.dialerKillerCheck.invalidate();
        }
    }
}
