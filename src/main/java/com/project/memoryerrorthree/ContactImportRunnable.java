/*
 * Marks the app busy and inserts a new contact through ContactInserter, then saves its id under
 * "contactId". Only if that single commit succeeds does the owning fragment launch a contact
 * picker with request code 20 and show a notice toast. A failed commit, or any exception along the
 * way, shows a "please try again" toast instead.
 */
package com.project.memoryerrorthree;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.ContactsContract;
import android.widget.Toast;
import com.project.app.storage.ContactInserter;
import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

class ContactImportRunnable implements Runnable
{
	final ContactListFragment owner;

	ContactImportRunnable(ContactListFragment owner)
	{
		this.owner = owner;
	}



	@Override
	public void run()
	{
		int contactId;
		
		try
		{
			Main.markBusy((Context)owner.activity);
			
			contactId = ContactInserter.insertNewContact(owner.activity);

			SharedPreferences.Editor noGood = PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences.edit();

			noGood.putInt("contactId", contactId);
			// Unlike the five-try loops elsewhere, this commit is tried once, and its result
			// decides whether the picker opens at all.
			if(noGood.commit())
			{
				Intent importIntent = new Intent(Intent.ACTION_PICK)
						.setType(ContactsContract.Contacts.CONTENT_TYPE);
	
				// Request code 20 is the value the fragment's result handling must match to
				// recognise this pick.
				owner.startActivityForResult(importIntent, 20);
	
				Toast.makeText(owner.activity, ResourcesHolder.getInstance(owner.activity.getApplicationContext()).resources.getString(R.string.facebook_thumbs_will_not_import), Toast.LENGTH_SHORT).show();
			}
			else
			{
				Toast.makeText(owner.activity, ResourcesHolder.getInstance(owner.activity.getApplicationContext()).resources.getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
			}
		}
		catch(Exception bad)
		{
			// Exceptions from marking busy, inserting the contact or starting the picker all end
			// here with the same retry toast.
			Toast.makeText(owner.activity, ResourcesHolder.getInstance(owner.activity.getApplicationContext()).resources.getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
		}
	}

}
