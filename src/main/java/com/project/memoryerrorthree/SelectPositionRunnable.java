/*
 * Selects the row one before the given position in the fragment's contact list; for example,
 * position 5 selects index 4.
 */
package com.project.memoryerrorthree;

class SelectPositionRunnable implements Runnable
{
	final ContactListFragment owner;

	private final int position;

	SelectPositionRunnable(ContactListFragment owner, int position)
	{
		this.owner = owner;
		this.position = position;
	}



	@Override
	public void run()
	{
		owner.contactListView.setSelection(position - 1);
	}

}
