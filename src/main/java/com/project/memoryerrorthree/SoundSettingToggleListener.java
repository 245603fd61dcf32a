/*
 * Toggles one contact's notification sound. The current value in contactData decides the new one,
 * the check view and label are updated, and the new value is written to the contacts content
 * provider.
 */
package com.project.memoryerrorthree;

import android.content.ContentValues;
import android.view.View;

import com.project.app.storage.ResourcesHolder;
import com.project.database.ContactUris;

class SoundSettingToggleListener implements View.OnClickListener {
  	
  	final ContactSettings contactSettings;
  	
  	SoundSettingToggleListener(ContactSettings contactSettings) {
  		this.contactSettings = contactSettings;
  	}

  	public void onClick(View v) {
  		// The "sound" entry must be a non-null Integer. A value of 0 turns sound on, and any other
  		// value, such as 1 or 2, turns it off.
  		if (((Integer) contactSettings.contactData.get("sound")).intValue() == 0) {
  			contactSettings.soundCheck.setBackgroundResource(R.drawable.green);
  		    contactSettings.soundCheck.invalidate();
  		    contactSettings.soundText.setText(ResourcesHolder.getInstance(contactSettings.activity.getApplicationContext()).resources.getString(R.string.Notification_Sound_On));
  			ContentValues update = new ContentValues();
    	    update.put("SoundSetting", 1);
    	    // Sets SoundSetting to 1 on the rows whose ContactId column matches this contact's id.
    	    contactSettings.activity.getContentResolver().update(ContactUris.CONTENT_URI, update, "ContactId='"+contactSettings.contactId+"'", null);
  		} else {
  			contactSettings.soundCheck.setBackgroundResource(R.drawable.red);
  		    contactSettings.soundCheck.invalidate();
  		    contactSettings.soundText.setText(ResourcesHolder.getInstance(contactSettings.activity.getApplicationContext()).resources.getString(R.string.Notification_Sound_Off));
  			ContentValues update = new ContentValues();
    	    update.put("SoundSetting", 0);
    	    contactSettings.activity.getContentResolver().update(ContactUris.CONTENT_URI, update, "ContactId='"+contactSettings.contactId+"'", null);
  		}
  	}
  	
}
