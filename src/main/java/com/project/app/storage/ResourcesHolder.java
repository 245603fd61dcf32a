/*
 * Lazily created, process-wide holder of application Resources. The first getInstance caller's
 * context supplies them, and later arguments are ignored.
 */
package com.project.app.storage;

import android.content.Context;
import android.content.res.Resources;

public class ResourcesHolder {
	private static ResourcesHolder instance;
	
	public Resources resources;
	/**
	 * Public, so instances can also be built outside the shared one.
	 */
	public ResourcesHolder(Context applicationContext) {
		resources = applicationContext.getResources();
	}

	public static ResourcesHolder getInstance(Context applicationContext) {
		if(instance==null) ResourcesHolder.createInstance(applicationContext);
		return instance;
	}
	
	private static void createInstance(Context applicationContext) {
		instance = new ResourcesHolder(applicationContext);
	}

}
