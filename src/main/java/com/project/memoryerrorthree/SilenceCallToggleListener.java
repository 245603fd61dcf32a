/*
 * Toggles the stored incoming-call silence flag on each tap of its row. It updates the fragment's
 * silence indicator and text, and shows or animates away the two restore rows that depend on it.
 * Turning silence on sets the indicator green, makes both restore rows visible with a slide-in
 * animation and stores true. Turning it off sets the indicator red, starts slide-out animations on
 * both rows and stores false.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TableRow;
import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

/**
 * Listens for taps on the "Silence Call" row.
 */
class SilenceCallToggleListener implements View.OnClickListener {

    final CallFiltersFragment fragment;

    SilenceCallToggleListener(CallFiltersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The default is false, so an unset preference counts as off and the first tap turns
        // silence on.
        if (!PreferencesHolder.getInstance(fragment.activity.getApplicationContext()).preferences
                .getBoolean("silenceCall", false)) {
            boolean success = false;
            int tries = 0;
            fragment.silenceCheck.setBackgroundResource(R.drawable.green);
            fragment.silenceCheck.invalidate();
            fragment.silenceText.setText(ResourcesHolder.getInstance(fragment.activity.getApplicationContext())
                    .resources.getString(R.string.Incoming_Call_Silence_On));

            ((TableRow) fragment.rootView.findViewById(R.id.restoreToSoundRow)).setVisibility(View.VISIBLE);
            ((TableRow) fragment.rootView.findViewById(R.id.restoreToSoundRow))
                    .startAnimation(CallFiltersFragment.createSlideInAnimation());
            ((TableRow) fragment.rootView.findViewById(R.id.restoreToVibrationRow)).setVisibility(View.VISIBLE);
            ((TableRow) fragment.rootView.findViewById(R.id.restoreToVibrationRow))
                    .startAnimation(CallFiltersFragment.createSlideInAnimation());

            // Writes true with up to five commit attempts, a fresh editor each time, stopping at
            // the first commit that returns true.
            while (success == false && tries < 5) {
                SharedPreferences.Editor editor = PreferencesHolder.getInstance(
                        fragment.activity.getApplicationContext()).preferences.edit();
                editor.putBoolean("silenceCall", true);
                success = editor.commit();
                tries++;
            }
        } else {
            boolean success = false;
            int tries = 0;
            // Off branch: red indicator and off text, applied before the rows animate away.
            fragment.silenceCheck.setBackgroundResource(R.drawable.red);
            fragment.silenceCheck.invalidate();
            fragment.silenceText.setText(ResourcesHolder.getInstance(fragment.activity.getApplicationContext())
                    .resources.getString(R.string.Incoming_Call_Silence_Off));

            ((TableRow) fragment.rootView.findViewById(R.id.restoreToVibrationRow))
                    .startAnimation(CallFiltersFragment.createSlideOutAnimation(
                            ((TableRow) fragment.rootView.findViewById(R.id.restoreToVibrationRow))));
            ((TableRow) fragment.rootView.findViewById(R.id.restoreToSoundRow))
                    .startAnimation(CallFiltersFragment.createSlideOutAnimation(
                            ((TableRow) fragment.rootView.findViewById(R.id.restoreToSoundRow))));

            // Stores false with the same bounded retry as the on branch.
            while (success == false && tries < 5) {
                SharedPreferences.Editor editor = PreferencesHolder.getInstance(
                        fragment.activity.getApplicationContext()).preferences.edit();
                editor.putBoolean("silenceCall", false);
                success = editor.commit();
                tries++;
            }
        }
    }
}
