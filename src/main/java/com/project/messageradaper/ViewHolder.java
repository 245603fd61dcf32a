package com.project.messageradaper;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

//Holds the views of a single message row so they are only looked up once
class ViewHolder
{
    /**
     * Assigned once when getView inflates a row, then reused on every rebind.
     */
    ImageView mmsImage;
    TextView messageText;
    ImageView receivedNotifier;
    ImageView sentNotifier;
    LinearLayout rowLayout;
    final MessageAdapter adapter;
    
    ViewHolder(MessageAdapter adapter)
    {
        this.adapter = adapter;
    }
}
