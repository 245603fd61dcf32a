/*
 * Opens a dialog for a long-pressed row, chosen by the marker in its cached text. For video, audio
 * and photo rows, it first resolves the stored path into the private files directory. If that path
 * is null or the file is missing, it shows DownloadFailedDialog instead. Any other row gets
 * MessageOptionsDialog, and only the photo and options dialogs receive the mode passed in at
 * construction.
 */
package com.project.messageradaper;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;

import com.project.memoryerrorthree.Messager;
import com.project.messaging.MessageCache;
import com.project.messagerdialogs.AudioActionDialogFragment;
import com.project.messagerdialogs.DownloadFailedDialog;
import com.project.messagerdialogs.MessageOptionsDialog;
import com.project.messagerdialogs.PhotoActionDialog;
import com.project.messagerdialogs.VideoOptionsDialog;

import java.io.File;

class MessageLongClickListener implements android.widget.AdapterView.OnItemLongClickListener
{
    final MessageListBinder owner;
    private final FragmentActivity activity;
    private final int mode;

    MessageLongClickListener(MessageListBinder owner, FragmentActivity activity, int mode)
    {
        this.owner = owner;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
     public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        try
        {           
            // Each branch tests one exact marker: "<mmsv>" for video, "<mmsa>" for audio and
            // "<mms>" for a photo.
            if (MessageCache.getInstance().messageTexts.get(position).equals("<mmsv>"))
            {            
                // The null check comes first so that a File is never built from a null path. Each
                // check resolves the path twice through the owner.
                if(owner.buildFilePath(activity, MessageCache.getInstance().paths.get(position)) == null ||
                        !new File(owner.buildFilePath(activity, MessageCache.getInstance().paths.get(position))).exists())
                {
                    // The dialog gets only the position, which it uses to find the row in
                    // MessageCache.
                    DownloadFailedDialog.newInstance(position).show(activity.getSupportFragmentManager(), DownloadFailedDialog.class.getName());
                }
                else
                    VideoOptionsDialog.newInstance(position).show(activity.getSupportFragmentManager(), VideoOptionsDialog.class.getName());
            }
            else if (MessageCache.getInstance().messageTexts.get(position).equals("<mmsa>"))
            {
                if(owner.buildFilePath(activity, MessageCache.getInstance().paths.get(position)) == null ||
                        !new File(owner.buildFilePath(activity, MessageCache.getInstance().paths.get(position))).exists())
                {
                    DownloadFailedDialog.newInstance(position).show(activity.getSupportFragmentManager(), DownloadFailedDialog.class.getName());
                }
                else
                AudioActionDialogFragment.newInstance(position).show(activity.getSupportFragmentManager(), AudioActionDialogFragment.class.getName());
            }
            else if (MessageCache.getInstance().messageTexts.get(position).equals("<mms>"))
            {   
                if(owner.buildFilePath(activity, MessageCache.getInstance().paths.get(position)) == null ||
                        !new File(owner.buildFilePath(activity, MessageCache.getInstance().paths.get(position))).exists())
                {
                    DownloadFailedDialog.newInstance(position).show(activity.getSupportFragmentManager(), DownloadFailedDialog.class.getName());
                }
                else
                    PhotoActionDialog.newInstance(position, mode).show(activity.getSupportFragmentManager(), PhotoActionDialog.class.getName());
            }
            else
                MessageOptionsDialog.newInstance(position, mode).show(activity.getSupportFragmentManager(), MessageOptionsDialog.class.getName());
        }
        catch (Throwable ex)
        {
            // Catching Throwable means even errors such as OutOfMemoryError are reported through
            // Messager instead of propagating out of the listener.
            Exception wrapped = new Exception(ex);
            Messager.reportException(activity, wrapped);
        }
        // Returning true, even after a failure, consumes the long press, so the list does not also
        // deliver a tap for it.
        return true;
    }
}
