/*
 * Adapts the Action interface: executing it calls refreshContacts on the owning contact list
 * fragment.
 */
package com.project.memoryerrorthree;

import com.project.memoryerrorthree.base.Action;

class ListRefreshCallback implements Action
{
	final ContactListFragment owner;

	ListRefreshCallback(ContactListFragment owner)
	{
		this.owner = owner;
	}



	@Override
	public void execute()
	{
		owner.refreshContacts();
	}

}
