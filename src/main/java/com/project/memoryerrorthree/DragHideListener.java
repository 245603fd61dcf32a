/*
 * Makes the dragged view INVISIBLE when a drag starts, which keeps its space in the layout. A null
 * view is ignored. The drag and stop callbacks do nothing, so the row stays hidden until something
 * else makes it visible again.
 */
package com.project.memoryerrorthree;

import android.view.View;
import android.widget.ListView;
import com.project.dragndrop.DragListener;

class DragHideListener implements DragListener
{
	final ContactListFragment owner;

	DragHideListener(ContactListFragment owner)
	{
		this.owner = owner;
	}



	@Override
	public void onDrag(int beingDragged, int slidePosition, ListView listView)
	{
		
	}



	@Override
	public void onStartDrag(View beingDragged)
	{
		if(beingDragged!=null)
		{
			beingDragged.setVisibility(View.INVISIBLE);
		}
	}



	@Override
	public void onStopDrag(View beingDragged)
	{
		
	}

}
