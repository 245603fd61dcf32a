/*
 * Carries out the two choices of DisableHeaderDialogFragment's list. Choice 0 stores
 * disable_header as false and shows the host's action bar with the logo and no title. Choice 1
 * hides the action bar and stores true, but only below Android 4.0.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.Toast;

import com.project.app.storage.PreferencesHolder;
import com.project.memoryerrorthree.R;

class HeaderResetListener implements DialogInterface.OnClickListener {
    final DisableHeaderDialogFragment host;

    HeaderResetListener(final DisableHeaderDialogFragment disableHeaderDialogFragment) {
        this.host = disableHeaderDialogFragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch(which) {
        case 0:

            // The dialog is dismissed before the preference write and the action bar changes.
            dialog.dismiss();
            boolean complete = false;
            int count = 0;
            // commit() reports failure with false, so the write is tried up to five times. The
            // action bar is shown even if every attempt fails.
            while(!complete && count < 5) {
                SharedPreferences.Editor editor =  PreferencesHolder.getInstance(
                		host.activity.getApplicationContext()).preferences.edit();
                editor.putBoolean("disable_header", false);
                complete = editor.commit();
                count++;
            }            

            // The bar shows the logo with no title and no up arrow.
            this.host.actionBar.show();
            this.host.actionBar.setDisplayHomeAsUpEnabled(false);
            this.host.actionBar.setDisplayShowHomeEnabled(true);
            this.host.actionBar.setDisplayUseLogoEnabled(true);
            this.host.actionBar.setDisplayShowTitleEnabled(false);
            break;
        case 1:
            dialog.dismiss();

            // On API 14 and above, hiding is refused with a toast, and disable_header keeps its
            // old value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            	Toast.makeText(this.host.activity,
                    this.host.activity.getResources().getString(R.string.not_possible_on_ics),
                    Toast.LENGTH_SHORT).show();
            }
            else {
                boolean finished = false;
                int attempt = 0;
                // Same five-attempt write as above, storing true before the bar is hidden.
                while(!finished && attempt < 5) {
                    SharedPreferences.Editor editor =  PreferencesHolder.getInstance(
                    		host.activity.getApplicationContext()).preferences.edit();
                    editor.putBoolean("disable_header", true);
                    finished = editor.commit();
                    attempt++;
                }            
                this.host.actionBar.hide();
            }

            break;
        }
    }
}
