/*
 * Attaches the tap and long-press listeners to the messagerView list. It also maps stored media
 * paths into the app's private files directory for the long-press listener, which reaches
 * buildFilePath through its owner reference.
 */
package com.project.messageradaper;

import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.project.memoryerrorthree.R;

public class MessageListBinder
{   
    /**
     * Only the segment after the last "/" is kept, so "media/a/pic.jpg" becomes filesDir +
     * "/pic.jpg". A bare name is appended as is, and null is returned as null.
     */
    String buildFilePath(FragmentActivity activity, String file) 
    {    
        if(file != null && file.contains("/"))
            file = activity.getFilesDir() + "/" + file.split("/")[file.split("/").length-1];
        else if (file != null)
            file = activity.getFilesDir() + "/" + file;
    
        return file;
    }
    
    public void setupListeners(FragmentActivity activity, int mode)
    {
        try
        {
            ((ListView)activity.findViewById(R.id.messagerView)).setOnItemClickListener(new MessageClickListener(this, activity));
            ((ListView)activity.findViewById(R.id.messagerView)).setOnItemLongClickListener(new MessageLongClickListener(this, activity, mode));
        }
        catch(Exception evt)
        {
            // If the list lookup or cast throws, the activity is closed rather than left without
            // listeners.
            activity.finish();
        }
    }
}
