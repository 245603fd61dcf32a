/*
 * Calls ContactListFragment.refreshContacts on every change, whatever selfChange says; with a
 * non-null handler, onChange runs on that handler's thread.
 */
package com.project.memoryerrorthree;

/**
 * Refreshes the contact list of its ContactListFragment whenever the observed content changes.
 */
class ContactListContentObserver extends android.database.ContentObserver
{
	final ContactListFragment owner;

	ContactListContentObserver(ContactListFragment owner, android.os.Handler handler)
	{
		super(handler);
		this.owner = owner;
	}
	@Override
	public void onChange(boolean selfChange)
	{
		owner.refreshContacts();
	}
}
