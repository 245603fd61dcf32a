package com.project.messageradaper;

import android.widget.AbsListView;

//Tracks the scroll state so MMS images are only loaded while the list is idle
class ScrollListener implements AbsListView.OnScrollListener
{
    final MessageAdapter adapter;
    
    ScrollListener(MessageAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        
    }

    /*MessageAdapter.scrolling tells whether or not the list is scrolling.
     * Touch scrolling (SCROLL_STATE_TOUCH_SCROLL = 1) and flinging (SCROLL_STATE_FLING = 2)
     * set it to true. On SCROLL_STATE_IDLE (= 0) it is set to false and the
     * MessageAdapter is asked to reload the current list so the MMS can be loaded properly*/
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {   
        // Going idle clears the flag and rebinds the visible rows, so getView can start the image
        // loads it skipped while scrolling.
        if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
        {
            adapter.scrolling = false;
            adapter.notifyDataSetChanged();
        }
        // Touch scrolling and flinging both set the flag; only these three states are handled.
        if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
            adapter.scrolling = true;
        if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING)
            adapter.scrolling = true;
    }
}
