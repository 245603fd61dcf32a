/*
 * Finishes a drag: the adapter moves the contact from dragIndex to dropIndex, then every child of
 * the R.id.tableLayout list is set back to VISIBLE, undoing the hiding done when the drag started.
 * Without an adapter nothing happens; any exception is printed and swallowed.
 */
package com.project.memoryerrorthree;

import android.view.View;
import android.widget.ListView;
import com.project.dragndrop.DropListener;

class DragDropCompleteListener implements DropListener
{
	final ContactListFragment owner;

	DragDropCompleteListener(ContactListFragment owner)
	{
		this.owner = owner;
	}



	@Override
	public void onDrop(int dragIndex, int dropIndex)
	{
		try
		{
			View listView;
		
			if(null!=owner.adapter)
			{
				owner.adapter.moveContact(dragIndex, dropIndex);
				
				// getChildCount covers only the rows currently laid out on screen, not every
				// adapter item.
				listView = owner.activity.findViewById(R.id.tableLayout);
				
				if(null!=listView)
				{
					// make every row visible again after the drop
					for(int blah=0; blah<((ListView)listView).getChildCount(); blah++)
					{
						((ListView)listView).getChildAt(blah).setVisibility(View.VISIBLE);
					}
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

}
