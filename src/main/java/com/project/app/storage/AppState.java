/*
 * Process-wide flags kept in one lazily created instance. getInstance is synchronized, so
 * concurrent first calls still create only one instance. The public fields themselves are read and
 * written without any locking.
 */
package com.project.app.storage;

/**
 * Process-wide flags shared by the screens, services and tasks.
 */
public class AppState {
	private static AppState instance;

	public boolean busy;
	public boolean backingUp;
	public boolean restoring;
	/** True while Main is in front; the start-up popups show only then. */
	public boolean canShowDialogs;
	/** Tap-to-delete in the conversation. */
	public boolean ttdMode;
	public boolean refreshNeeded;
	public boolean suppressCacheClear;

	private AppState() {
	}

	public static synchronized AppState getInstance() {
		if (instance == null)
			instance = new AppState();
		return instance;
	}
}
