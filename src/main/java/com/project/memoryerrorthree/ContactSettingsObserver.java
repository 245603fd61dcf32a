/*
 * Reloads the data of the ContactSettings' current contact whenever observed content changes,
 * reading contactId at each notification.
 */
package com.project.memoryerrorthree;

import android.database.ContentObserver;
import android.os.Handler;

class ContactSettingsObserver extends ContentObserver {

	final ContactSettings settings;

	ContactSettingsObserver(ContactSettings aSettings, Handler handler) {
		super(handler);
		settings = aSettings;
	}

	@Override
	public void onChange(boolean selfChange) {
		ContactSettings.loadContactData(settings, settings.contactId);
	}

}
