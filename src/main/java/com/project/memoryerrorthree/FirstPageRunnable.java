/*
 * Runnable that does one thing when run: it sets Main's titleIndicator to item 1. It holds no
 * state besides Main.
 */
package com.project.memoryerrorthree;

/**
 * Switches Main's pager to the contact list (page 1), whose fragment handles the contact menu items.
 */
class FirstPageRunnable implements Runnable {

	final Main main;

	FirstPageRunnable(Main main) {
		this.main = main;
	}

	@Override
	public void run() {
		main.titleIndicator.setCurrentItem(1);
	}
}
