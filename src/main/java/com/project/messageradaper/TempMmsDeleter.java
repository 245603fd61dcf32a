/*
 * Runs after SendImage.showResult starts it. It holds the activity through a SoftReference, sleeps
 * 120000 ms (two minutes), then deletes uris[0] through that activity's content resolver.
 */
package com.project.messageradaper;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import java.lang.ref.SoftReference;

/*Deletes the temporary MMS media entry two minutes after it was created*/
class TempMmsDeleter extends Thread
{
    private final Uri[] uris;
    final SendImage sendImage;

    TempMmsDeleter(SendImage sendImage, Uri[] uris)
    {
        super();
        this.sendImage = sendImage;
        this.uris = uris;
    }

    @Override
    public void run()
    {
        try
        {
            SoftReference<FragmentActivity> mainSoft = new SoftReference<FragmentActivity>(sendImage.activity);
            
            try
            {
                // An interrupt only prints its trace, and the delete then runs early.
                Thread.sleep(120000);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            // If the reference has been cleared, get returns null, and the outer catch swallows
            // the exception, so the entry is not deleted.
            mainSoft.get().getContentResolver().delete(uris[0], null, null);
            
            Log.d("SMS Context", "TempMMS Deleted...");
        }
        catch (Exception e){}
    }
}
