/*
 * Flips one contact's vibration setting on each click. The current state comes from the
 * "vibration" entry in the ContactSettings' contactData. The opposite value is written to the
 * VibrationSetting column of rows whose ContactId equals the settings' contactId. The indicator
 * drawable and label change first, and the content provider update follows.
 */
package com.project.memoryerrorthree;

import android.content.ContentValues;
import android.view.View;

import com.project.app.storage.ResourcesHolder;
import com.project.database.ContactUris;

class VibrationToggleListener implements View.OnClickListener {
    VibrationToggleListener(ContactSettings activity) {
        this.settings=activity;
    }

    @Override
    public void onClick(View view) {
        // Any value other than 0 counts as on, so the else branch disables it.
        if ((Integer) this.settings.contactData.get("vibration")==0) {
            //vibrate is disabled so enable it
            this.settings.vibrationCheck.setBackgroundResource(R.drawable.green);
            this.settings.vibrationCheck.invalidate();
            //set the vibration text
            this.settings.vibrationText.setText(ResourcesHolder.getInstance(this.settings.activity.getApplicationContext()).resources.getString(R.string.Notification_Vibration_On));
			
			ContentValues values=new ContentValues();
			values.put("VibrationSetting", 1);
			// The where clause matches on ContactId alone, so every row with this id receives the
			// new value.
			this.settings.activity.getContentResolver().update(ContactUris.CONTENT_URI, values, "ContactId='"+this.settings.contactId+"'", null);
			
        } else {
            //vibrate is enabled so disable it
            this.settings.vibrationCheck.setBackgroundResource(R.drawable.red);
            this.settings.vibrationCheck.invalidate();

            //set the vibration text
            this.settings.vibrationText.setText(ResourcesHolder.getInstance(this.settings.activity.getApplicationContext()).resources.getString(R.string.Notification_Vibration_Off));
			
			ContentValues values=new ContentValues();
			values.put("VibrationSetting", 0);
			this.settings.activity.getContentResolver().update(ContactUris.CONTENT_URI, values, "ContactId='"+this.settings.contactId+"'", null);
        }


    }


    final ContactSettings settings;
}
