/*
 * Inserts a new contact through ContactInserter, then starts ContactSettings with that row's id in
 * the "contactId" extra and applies Main's transition animation. An exception in any of these
 * steps shows a short "please try again" toast instead.
 */
package com.project.memoryerrorthree;

import android.content.Intent;
import android.widget.Toast;
import com.project.app.storage.ContactInserter;
import com.project.app.storage.ResourcesHolder;

/**
 * Menu custom_contact: adds a new contact row and opens ContactSettings for it.
 */
class ContactSettingsLauncher implements Runnable {

	final Main main;

	ContactSettingsLauncher(Main main) {
		this.main = main;
	}

	@Override
	public void run() {
		try {
			Main.markBusy(main);
			int contactId = ContactInserter.insertNewContact(main);
			Intent intent = new Intent(main, ContactSettings.class);
			intent.putExtra("contactId", contactId);
			main.startActivity(intent);
			Main.applyTransitionAnimation(main);
		} catch (Exception e) {
			// Every step above, including the insert, ends up here on failure, and nothing is
			// retried.
			Toast.makeText(main, ResourcesHolder.getInstance(main.getApplicationContext()).resources.getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
		}
	}
}
