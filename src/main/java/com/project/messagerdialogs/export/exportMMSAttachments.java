/*
 * Copies one conversation's MMS attachments from the app's private files directory to external
 * storage on a worker thread. doInBackground calls exportAttachments, which walks the
 * MessageContract rows for contactId. Audio and video files are copied into /dcim/Audio or
 * /dcim/Videos, images are inserted into MediaStore and written through its Uri, and each result
 * is handed to MediaScannerConnection. Outcomes travel as publishProgress codes (1 no writable
 * storage, 2 done, 3 failure) to onProgressUpdate and showExportResult on the UI thread.
 * destinationPath and error are fields shared by both threads and are overwritten per row; code 3
 * reads the error the worker set.
 */
package com.project.messagerdialogs.export;

import android.content.ContentValues;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.project.app.storage.ResourcesHolder;
import com.project.database.MessageContract;
import com.project.memoryerrorthree.R;
import com.project.messagerdialogs.IconAlertDialogBuilder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

// ************************************************************************************************
// CLASS FOR EXPORTING MMS ATTACHMENTS
// ************************************************************************************************

public class exportMMSAttachments extends AsyncTask<Void, Integer, Void> {

	  // Activity that is notified when the background task starts and finishes
	
	  private FragmentActivity activity;
	  
	  // ID of the conversation whose thread is being exported
	  
	  private int contactId;
	  
	  // Holds name and path details for MMS attachments
	  
	  private String destinationPath;
	  
	  // Holds any runtime error that occurs while the asynctask is exporting MMS files
	  
	  private Throwable error;
	
	
	
	
	
	// ************************************************************************************
	// CONSTRUCTOR ACCEPTING CONTEXT AND ID OF CONVERSATION WHOSE THREAD IS BEING EXPORTED
	// ************************************************************************************

	  public exportMMSAttachments(FragmentActivity context, int SelectedContact) {
	     
	    // The activity is used on the worker thread for content resolver access and on the UI
	    // thread for the spinner, dialogs and toasts.
	    this.activity = context;
		// contactId is concatenated into the messages query selection, matching rows whose
		// ContactId column equals this number.
		this.contactId = SelectedContact;
	    
	  }
      

	  
	  
	  
	  // ******************************************************************************************
	  // PRIVATE METHOD TO TAKE INTERNAL FILES URI PATH AND PRODUCE A PATH STRING THAT CAN BE USED
	  // TO TELL LOCATION OF MMS ATTACHMENT STORED ON DEVICE
	  // ******************************************************************************************
	  
	private String resolveFilesPath(FragmentActivity context, String path)
	{
		
		// Check path string contains any hierarchy identifier "/"
		
		if(path != null && path.contains("/"))
		{
			
			// Split string on "/" to get String array of directory and file names
			
			String[] split = path.split("/");
			
			// Return files directory path of application plus name of file
			
			return context.getFilesDir() + "/"+ split[split.length -1];
			
		}
		
		// Return files directory path of application plus path when it has no directory part
		
		else if(path != null)
		{
			// The branch above drops everything up to the last "/", so "parts/img1.png" becomes
			// <filesDir>/img1.png; a bare name like "img1.png" gives the same result here.
			return context.getFilesDir() + "/"+ path;
			
		}
		
		// Return null when no file name or path information
		
		else
		{
			
			// new File throws NullPointerException for a null path, so in exportAttachments a row
			// without Path ends in the per-row catch and is reported as code 3.
			return null;
			
		}
		
	}
	
	
	
	
	// ***********************************************************************
	// METHOD TO RETURN FILENAME FROM A DIRECTORY/FILE HIERARCHY ASSIGNMENT
	// ***********************************************************************
	
	private String getFileName(FragmentActivity context, String path)
	{
		
		// Check path string contains any hierarchy identifier "/"
		
		if(path != null && path.contains("/"))
		{
			
			// Split string on "/" to get String array of directory and file names
			
			String[] split = path.split("/");
			
			// Return name of file
			
			return split[split.length -1];
			
		}
		
		// Return path when it has no directory part
		
		else if(path != null)
		{
			// Used for the external file name and the MediaStore DISPLAY_NAME, so the copy keeps
			// the private file's name; because split drops trailing empty strings, "a/b/" yields
			// "b".
			return path;
			
		}
		
		// Return null when no path
		
		else
		{
			
			// For a null Path the audio/video branch builds a destination ending in "/null", but
			// resolveFilesPath also returns null, so new File(diskPath) fails before any file is
			// written.
			return null;
			
		}
		
	}
	
	
	
	
	// ***************************************************************
	// METHOD TO MAKE COPY OF MMS ATTACHMENTS IN EXTERNAL STORAGE
	// ***************************************************************
	  
	  protected Void exportAttachments(Void... params) {
		  
		    // Get Android external storage state
		  
		    String state = Environment.getExternalStorageState();
		    
		    // Variables to check if storage is available
		    
		    boolean mExternalStorageAvailable = false;
		    
		    // Variables to check if memory is writable
		    
		    boolean mExternalStorageWriteable = false;
		    
			
			
			
		    // Checks whether media is mounted
		    
		    if (Environment.MEDIA_MOUNTED.equals(state)) {
				        
		    	// Flag that external storage is available and writable
				        
			    mExternalStorageAvailable = mExternalStorageWriteable = true;
						
			    
			    
			}
		    
		    // Checks whether media is mounted read only
		    
			else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
					        
					        // We can only read the media
					        
					        mExternalStorageAvailable = true;
					        // Read-only media still ends in code 1, because the export requires
					        // both flags; any other state, such as unmounted, leaves both false
					        // with the same result.
					        mExternalStorageWriteable = false;
					        
					        
	
					    } 
			
			
			
			// Perform export where memory is available and writable
			
		    if (mExternalStorageAvailable == true && mExternalStorageWriteable == true) {
		    
			 	// Get cursor to messages
			    
			    Cursor mms = activity.getContentResolver().query(MessageContract.CONTENT_URI, new String[] {"Message", "Path"}, "ContactId='" + contactId + "'", null,  "_id ASC");
			
			    
			    // Loop through each record in cursor handling mms that are video("<mmsv>"),
			    // audio("<mmsa>") or image("<mms>")
			    
				while(mms.moveToNext()){
			        
					
					// For MMS rows, Message holds a marker instead of text. Audio and video share
					// this plain-file copy, "<mms>" images take the MediaStore branch below, and
					// other rows are skipped.
					if(mms.getString(mms.getColumnIndex("Message")).equals("<mmsv>") || mms.getString(mms.getColumnIndex("Message")).equals("<mmsa>")) 
			        {	
						
						
		            	// Each attachment has its own try, so a failed copy records error and
		            	// publishes code 3, and the loop carries on with the next row.
		            	try
		            	{

		        	        // Resolve internal path of mms attachment 
		        	        
		        	        String diskPath = resolveFilesPath(activity, mms.getString(mms.getColumnIndex("Path")));
		        	        
		                    
		                    // Produce hierarchy to store MMS attachment in external file structure
		            		
		                    String AttachmentLocation = "";
		            		
		                    // Only "<mmsv>" or "<mmsa>" reach this block, so exactly one of the
		                    // two folders is chosen.
		                    if(mms.getString(mms.getColumnIndex("Message")).equals("<mmsv>")) 
		                    {
		                    	// Folders sit under the external storage root, e.g.
		                    	// <root>/dcim/Videos/clip.3gp for a Path ending in clip.3gp.
		                    	AttachmentLocation = "/dcim/Videos";
		                    }
		                    if(mms.getString(mms.getColumnIndex("Message")).equals("<mmsa>")) 
		                    {
		                    	AttachmentLocation = "/dcim/Audio";
		                    }
		            		
		            		
		            		
		            		// Create folder for MMS audio and video attachments in external storage
		            		// For audio : /dcim/Audio
		                    // For video : /dcim/Videos
		            		
		                    new File(Environment.getExternalStorageDirectory().getPath() +AttachmentLocation).mkdirs();
		            		
		            		
		    	            // Variable for holding name of file that attachment will be written to
		            		
		            		destinationPath = Environment.getExternalStorageDirectory().getPath() +AttachmentLocation + "/"
		        	                + getFileName(activity, mms.getString(mms.getColumnIndex("Path")));
		            		
		        	        
		        	        // Copy the stored attachment to the external storage location
		                    
		            		// Source file in the application's files directory
		        	        
		            		File source = new File(diskPath);
		        	        
		        	        // The 1024-byte buffer matches the size given to both buffered
		        	        // streams.
		        	        byte[] data = new byte[1024];
		        	        
		        	        int count;
		        	        
		        	        // Prepare source file input stream
		        	        
		        	        BufferedInputStream input = new BufferedInputStream(new FileInputStream(source), 1024);
		            		
		        	        
		            		// Prepare output stream for file we are writing
		        	        
		            		File target = new File(destinationPath);
		            		
		                    // createNewFile returns false without error if the file exists;
		                    // FileOutputStream then truncates it, so exporting again overwrites an
		                    // earlier copy of the same name.
		                    target.createNewFile();
		                    
		                    FileOutputStream output = new FileOutputStream(target);
		                    
		                    // out wraps output, so closing out in the finally block also closes
		                    // output.
		                    BufferedOutputStream out = new BufferedOutputStream(output,1024);
		                    
		                    try {
		                    
				                    
		                    	// read returns how many bytes it filled, and only those are
		                    	// written: a 2500-byte file copies as 1024, 1024 and 452, then -1
		                    	// ends the loop.
		                    	while ((count = input.read(data, 0, 1024)) != -1) {
	
		                    		out.write(data, 0, count);
				                        
		                    	}
		                        
		                    	// Pushes the last partly filled buffer to the file before the
		                    	// stream is closed.
		                    	out.flush();
		                        
		                    }
		                    
		                    // Finally block ensures output stream gets closed
		                    
		                    finally {
				                        
				                    // A close failure is only printed, so it cannot replace an
				                    // exception thrown by the copy loop.
				                    try {
				                        
				                    	out.close();
				                        
				                    }
				                    
				                    catch (Exception e) {
				                        
				                    	e.printStackTrace();
				                        
				                    }
				                        
				                    } // end finally
		        	        
		                    
		                    // Close output stream after data copy
		                    
		                    output.close();
		                    
		                    out.close();
				            
		                    
				            // Close input stream after copy
		                    
				            input.close();
				            
		                    
		            		// Scans target file to ensure we can reference in gallery
				            
			                MediaScannerConnection.scanFile(activity,
				                    new String[] { destinationPath }, null,
				                    new MmsScanListener(exportMMSAttachments.this));

			                } 
		            
		            	catch (Throwable t) {
				                
		            		// error keeps only the most recent Throwable; showExportResult reads
		            		// it later on the UI thread when code 3 arrives.
		            		error = t;
				                // Code 3 is queued for onProgressUpdate, and the loop is not
				                // stopped.
				                publishProgress(3);
				                
				            }
		        		
			            
			            
			}
					
					// Handles image mms ("<mms>") which are directed to gallery
			        
			        if(mms.getString(mms.getColumnIndex("Message")).equals("<mms>")) 
			        {

			            	try
			            	{
		        	        
			            		// Capacity 2 matches the two values put below.
			            		ContentValues content = new ContentValues(2);
		        	        
				            	
			            	    content.put(MediaStore.Images.Media.DISPLAY_NAME, getFileName(activity, mms.getString(mms.getColumnIndex("Path"))));
				                
				                // Every "<mms>" row is registered as image/png whatever the file's
				                // actual format.
				                content.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
				            
				            	
				                // insert creates the MediaStore entry and returns its content Uri,
				                // which is then queried for DATA and opened for writing.
				                Uri uri = activity.getContentResolver().insert(
				                		MediaStore.Images.Media.EXTERNAL_CONTENT_URI, content);
				            
				            	    	            
			        	        // DATA gives the file path MediaStore assigned, which is needed
			        	        // because scanFile takes paths rather than Uris.
			        	        Cursor cursor =  activity.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
				            
				            	    	
				            	
			                    // destinationPath is set from the first row returned by the DATA
			                    // query.
			                    if (cursor != null && cursor.moveToFirst()) {
			                        
			                    	int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			                        
			                    	destinationPath = cursor.getString(columnIndex);
			                        
			                    }
			                    
			                    // The cursor is closed right after the path is read, before the
			                    // copy starts.
			                    if (cursor != null && !cursor.isClosed())
			                    {
			                    	cursor.close();
			                    }
			                    
			                    
				            	// The source is the same private file resolved as in the audio and
				            	// video branch.
				            	String diskPath = resolveFilesPath(activity, mms.getString(mms.getColumnIndex("Path")));
		        	        
			                    
				            	// Write file to external storage
				            	
			        	        byte[] data = new byte[1024];
			        	        
			        	        int count;
			                    
			            		// A null diskPath throws here and lands in the outer catch as code
			            		// 3.
			            		File source = new File(diskPath);
			            		
			        	        BufferedInputStream input = new BufferedInputStream(new FileInputStream(source), 1024);
			                    
			            		// Bytes are written through the content resolver to the new
			            		// entry's Uri, not to the DATA path directly.
			            		OutputStream output = activity.getContentResolver().openOutputStream(uri);
			                    
			                    
			                    BufferedOutputStream out = new BufferedOutputStream(output,1024);
			                    
			                    try {
			                    
			                    	while ((count = input.read(data, 0, 1024)) != -1) {
			                    		
			                    		out.write(data, 0, count);
			                    		
			                    	}
			                    	
			                    	out.flush();
					                        
				                }
			                    
				                catch (Exception e) {
				                        
				                	e.printStackTrace();
				                	// Passed on to the outer catch, so a partial copy is not scanned
				                	// or reported as exported.
				                	throw e;
					                        
				                }
			                    
				                
					            finally {
					                        
					                    // As in the audio/video branch, a close failure is only
					                    // printed, so it does not mask an exception rethrown from
					                    // the copy.
					                    try {
							                        
					                    	out.close();
							                        
					                    }
					                    
					                    catch (Exception e) {
					                        
					                    	e.printStackTrace();
							                        
					                    }
					                        
					                } // end finally

					            output.close();
			                    out.close();
			                    input.close();
			            		
		            		// Scanning the DATA path lets MediaStore refresh the entry's details
		            		// from the written file; MmsScanListener gets the completion.
		            		MediaScannerConnection.scanFile(activity,
		                    new String[] { destinationPath }, null,
		                    new MmsScanListener(exportMMSAttachments.this));

		                } catch (Throwable t) {
				                
				                // Reporting works as in the audio/video branch: the latest failure
				                // is kept and code 3 is queued.
				                error = t;
				                publishProgress(3);
				                
				            }
	            
							
			        	
						
			        }
					} // End message loop
				    
		            
				    // Closes the messages cursor after every row has been visited, before the
				    // final code is published.
				    mms.close();
				    // A failed attachment already reported its error, so success is shown only
				    // without one.
				    if (error == null)
		            	publishProgress(2);
 
		    } // end if
		    
		    // Finish execution when memory isnt available or writeable
		    
		    else 
		    {
		    	// Code 1 makes showExportResult show the storage warning dialog; no query runs in
		    	// this case.
		    	publishProgress(1);
		    }
			
			
			// doInBackground discards this return value, so outcomes reach the UI only through the
			// published codes.
			return null;
			
			
	  }
	  
	  
	  
	  
	  
	  
	  // **********************************************************
	  // METHOD TO DISPLAY RESULTS OF AN AsyncTask "Result"
	  // **********************************************************

	  /*
	   * Receives the code passed to publishProgress() by exportAttachments:
	   * 1 = storage not writable, 2 = export finished without error, 3 = error during export.
	   */
	  protected void showExportResult(Integer... result) {
		  
	      
	      // Notify activity that background task has finished
		  
	      activity.setProgressBarIndeterminateVisibility(false);
	      
		  
	      
	      
	      // External storage not writable message
		  
	      if(result[0] == 1)
	      {
			// Code 1 uses a dialog with a Close button rather than a short toast.
			IconAlertDialogBuilder memDialog = new IconAlertDialogBuilder(activity);
		    
		    // Strings are looked up through ResourcesHolder with the application context instead
		    // of the activity's resources.
		    memDialog.setTitle(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Warning));

		    memDialog.setCancelable(false);

		    memDialog.setMessage(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.sd_card_not_writable));
			
		    memDialog.setIcon(R.drawable.icon);
		    
		    // The Close button gets a null listener, so pressing it runs no code of this class.
		    memDialog
            .setPositiveButton(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Close),
            		null);
		    
	         memDialog.show();
				
	      }
	      
	      
	      
	      // Display export complete message
	      
	      if(result[0] == 2)
	      {
		        
		 	  // Code 2 is published only when no row set error, so success and failure toasts
		 	  // never both appear for one run.
		 	  Toast.makeText(activity, ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Export_Successful), Toast.LENGTH_SHORT).show();
					
	      }
	      
	      
	      
	      // Display runtime error message
	      
	      if(result[0] == 3)
	      {
		    
	    	// Request garbage collection before showing the error
		   
	    	System.gc();
		    
		 	// error is set before every code 3, so it is not null here; toString shows the
		 	// Throwable's class name followed by its message.
		 	Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();
					
	      }
		  
	      
	  } // end showExportResult
	  
	  
	  
	  
	  
	  // **********************************************************
	  // METHODS TO CALL AND EXECUTE THE AsyncTask 
	  // **********************************************************
	  
      @Override
      public void onPreExecute() { 
    	  
    	  
    	// Notify activity that background task is about to start
      	
        activity.setProgressBarIndeterminateVisibility(true);
        
        
      } // onPreExecute
      
      
      
	  /**
	   * Runs exportAttachments on the worker thread and returns null; no onPostExecute is defined,
	   * so completion is signalled only through the progress codes.
	   */
	  @Override
	  protected Void doInBackground(Void... params) { 
    	  
    	  this.exportAttachments(params);

    	  return null;
    	  
      } // End doInBackground	
      
      
      
      
	  /*
	   * Runs on the UI thread each time exportAttachments calls publishProgress.
	   */
	  
      @Override
      protected void onProgressUpdate(Integer... result) {
          
    	  // Each publishProgress call passes one code, and showExportResult reads only result[0];
    	  // it also hides the spinner on every code received.
    	  showExportResult(result);
          
      }

	  
} // class exportMMSAttachments
