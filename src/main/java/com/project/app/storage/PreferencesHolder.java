/*
 * Lazily created, process-wide holder for two SharedPreferences files opened with multi-process
 * mode, so values written by other processes are reloaded. getInstance builds the holder on first
 * use. clear drops it, so the next getInstance opens both files again.
 */
package com.project.app.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHolder {
	private static PreferencesHolder instance;
	public SharedPreferences preferences;
	public SharedPreferences mmsPreferences;
	
	private PreferencesHolder(Context applicationContext) {
		preferences = applicationContext.getSharedPreferences("preferences.xml", 
				Context.MODE_PRIVATE + Context.MODE_MULTI_PROCESS);
		mmsPreferences = applicationContext.getSharedPreferences("regular_mms_notifications.xml",
				Context.MODE_PRIVATE + Context.MODE_MULTI_PROCESS);
	}

	public static PreferencesHolder getInstance(Context applicationContext) {
		if(instance==null) PreferencesHolder.createInstance(applicationContext);
		return PreferencesHolder.instance;
	}
	
	private static void createInstance(Context applicationContext) {
		instance = new PreferencesHolder(applicationContext);
	}

	public void clear() {
		instance = null;
		System.gc();
	}
}
