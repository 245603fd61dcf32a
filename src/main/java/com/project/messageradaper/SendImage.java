/*
 * Copies a media file from the app's private files directory into a new MediaStore entry and
 * offers that entry through a share chooser. The constructor resolves the path, onPreExecute shows
 * the progress spinner and doInBackground performs the copy. The outcome is sent through
 * publishProgress, not a return value: a Uri on success, null on failure. onProgressUpdate then
 * hands it to showResult on the main thread. On success showResult starts the chooser and a
 * TempMmsDeleter, which removes the entry two minutes later.
 */
package com.project.messageradaper;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class SendImage extends AsyncTask<Void, Uri, Void> 
{
    FragmentActivity activity;
    private String filePath;
    private boolean isImage;
    private Throwable error;
    private Uri tempUri;
    
    public SendImage(FragmentActivity activity, String filePath, boolean isImage)
    {
        this.activity = activity;
        this.filePath = buildFilePath(this.activity, filePath);
        this.isImage = isImage;
    }
    
    /**
     * This follows the same rule as MessageListBinder.buildFilePath: keep the last path segment
     * under getFilesDir, and leave null as null.
     */
    private String buildFilePath(Context context, String file) 
    {    
        if(file != null && file.contains("/"))
            file = context.getFilesDir() + "/" + file.split("/")[file.split("/").length-1];
        else if (file != null)
            file = context.getFilesDir() + "/" + file;
    
        return file;
    }
    
    @Override
    protected Void doInBackground(Void... params)
    {
        return copyToGallery(params);
    }
    
    /*Copies the file into the MediaStore so it can
     *be sent as an MMS and publishes the Uri of the copy */
    protected Void copyToGallery(Void... params) 
    {
        try
        {
            //Create a temporary URI in MediaStore
            ContentValues temp = new ContentValues(2);
            // Every copy gets the display name "TempMMS". isImage chooses the images collection;
            // otherwise the entry goes into the video collection.
            temp.put(MediaStore.Images.Media.DISPLAY_NAME, "TempMMS");
            if(isImage)
                tempUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, temp);
            else
                tempUri = activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, temp);

            //Open an output stream to the Media Store URI
            OutputStream outputStream = activity.getContentResolver().openOutputStream(tempUri);
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream, 1024);

            //Open an input stream to the pictures file
            InputStream inputStream = new FileInputStream(filePath);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 1024);
           
            //Transfer the input stream to the output stream
            byte[] buf = new byte[1024];
            int numRead;        
            // The loop reads up to 1024 bytes at a time until read returns -1 at end of file, and
            // writes only the count actually read.
            while(-1 != (numRead = bufferedInputStream.read(buf, 0, 1024))) 
            {
                outputStream.write(buf, 0, numRead);
            }
            outputStream.flush();
            outputStream.close();
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
            bufferedInputStream.close();
            
            // A success delivers the new Uri to showResult through onProgressUpdate.
            publishProgress(tempUri);
        }
        catch (Throwable e)
        {
            // error is assigned before publishProgress, so that showResult can read it when it
            // receives the null Uri.
            System.gc();
            error = e;
            publishProgress((Uri) null);
        }
        return null;
    }
     
    protected void showResult(Uri... tempUri)
    {
        activity.setProgressBarIndeterminateVisibility(false);
        // A null first element marks the failure path.
        if (tempUri[0] != null)
        {
            Toast.makeText(activity, ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Temp_MMS_Generated), Toast.LENGTH_SHORT).show();
                    
            Toast.makeText(activity, ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.You_Have_Two_Minutes_To_Send_The_Image), Toast.LENGTH_SHORT).show();
            
            if(isImage)
            {
                // The Uri goes in EXTRA_STREAM and the MIME type matches the collection the copy
                // was inserted into.
                activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .putExtra(Intent.EXTRA_STREAM, tempUri[0])
                .putExtra(Intent.EXTRA_SUBJECT, "Check This Out!").setType("image/*"), "Send Image Using"));
            }
            else
            {
                activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .putExtra(Intent.EXTRA_STREAM, tempUri[0])
                .putExtra(Intent.EXTRA_SUBJECT, "Check This Out!").setType("video/*"), "Send Video Using"));
            }

            // The same Uri array is passed on; the deleter removes its first element after the
            // delay.
            new TempMmsDeleter(this, tempUri).start();
        }
        else
        {
            // Out-of-memory failures get a localized message; any other failure shows its toString
            // text.
            if (error instanceof OutOfMemoryError)
            {
                error.printStackTrace();
                Toast.makeText(activity, activity.getResources().getString(R.string.out_of_memory), Toast.LENGTH_SHORT).show();
            }
            else
            {
                error.printStackTrace();
                Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }
    
    @Override
    public void onPreExecute() 
    {
        activity.setProgressBarIndeterminateVisibility(true);   
    } 
    
    @Override
    protected void onProgressUpdate(Uri... tempUri) 
    {
        showResult(tempUri);
    }
}
