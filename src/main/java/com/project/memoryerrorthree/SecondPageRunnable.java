/*
 * Moves Main's title indicator to index 2, counted from zero, whenever run() is invoked.
 */
package com.project.memoryerrorthree;

/**
 * Switches Main's pager to the settings (page 2), whose fragment handles the mod_prefs menu items.
 */
class SecondPageRunnable implements Runnable {

	final Main main;

	SecondPageRunnable(Main main) {
		this.main = main;
	}

	@Override
	public void run() {
		main.titleIndicator.setCurrentItem(2);
	}
}
