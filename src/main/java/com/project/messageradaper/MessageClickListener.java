/*
 * Handles a tap on a message row, which only does something while AppState's ttdMode flag is set.
 * In that mode, a text row is deleted through the content resolver, and a media row is deleted by
 * a DeleteMMS task.
 */
package com.project.messageradaper;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;

import com.project.app.storage.AppState;
import com.project.database.MessageContract;
import com.project.messaging.MessageCache;

class MessageClickListener implements android.widget.AdapterView.OnItemClickListener
{
    final MessageListBinder owner;
    private final FragmentActivity activity;

    MessageClickListener(MessageListBinder owner, FragmentActivity activity)
    {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {              
        // Outside ttdMode a tap does nothing.
        if (AppState.getInstance().ttdMode)
        {
            // Text rows are deleted by the _id taken from messageIds. Media rows go to DeleteMMS,
            // which also receives their file path.
            if (!(MessageCache.getInstance().messageTexts.get(position).equals("<mmsv>") || MessageCache.getInstance().messageTexts.get(position).equals("<mmsa>"))
                    && !MessageCache.getInstance().messageTexts.get(position).equals("<mms>"))
                activity.getContentResolver().delete(MessageContract.CONTENT_URI, "_id='" + 
                        MessageCache.getInstance().messageIds.get(position) + "'", null);
            else
                new DeleteMMS(activity,  MessageCache.getInstance().messageIds.get(position),
                                   MessageCache.getInstance().paths.get(position)).execute();           
        }
    }
}
