/*
 * Turns one conversation into a plain-text transcript and offers it through an email chooser.
 * doInBackground calls exportMessages, which queries Message, Time and Type for contactId in _id
 * order, appends one entry per row to messageLog, then calls sendEmail with it. onPreExecute shows
 * the activity's progress spinner, and onPostExecute hides it through onExportFinished. Any
 * exception is passed to Messager.reportException instead of stopping the task.
 */
package com.project.messagerdialogs.export;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;

import com.project.database.MessageContract;
import com.project.memoryerrorthree.Messager;

import java.text.SimpleDateFormat;
import java.util.Date;

// ************************************************************************************************
// CLASS TO EMAIL THREAD MESSAGES TO USER
// ************************************************************************************************

public class exportSMSThread extends AsyncTask<Void, Void, Void> {

	  // Activity that is notified when the background task starts and finishes
	
	  private FragmentActivity activity;
	  
	  // ID of the conversation whose thread is being exported
	  
	  private int contactId;
	  
	  // Type of time format string to use for date/time
	  
	  private int timeFormat;
	  
	  // Name of sender for prefix of messages
	  
	  private String senderName;
	  
	  // Record from database listing messages
	  
	  private Cursor cursor;
	  
	  // Formatted timestamp of the current message
	  
      private String timeText;
	  
	  // Concatenation of all messages in thread with heading and timestamp
	  
	  private String messageLog = "";
	
	  
	  // ************************************************************************************
	  // CONSTRUCTOR ACCEPTING CONTEXT,ID OF CONVERSATION WHOSE THREAD IS BEING EXPORTED,
	  // TIME FORMAT AND NAME OF SENDER
	  // ************************************************************************************

	  public exportSMSThread(FragmentActivity context, int SelectedContact, int TimeFormat, String Name) {
	     
	    // Used on the worker thread both to query messages and to start the chooser.
	    this.activity = context;
		this.contactId = SelectedContact;
		// 0 selects 12-hour time with an AM/PM marker; any other value selects 24-hour time.
		this.timeFormat = TimeFormat;
		// Prefix for incoming messages; outgoing ones always use "Me".
		this.senderName = Name;
		
	  }
      

	  
	  
	  
	  // **************************************
	  // METHOD TO START SMS TO EMAIL
	  // **************************************
	  
	private void sendEmail(String log) {
	  	   
		  	   final Intent email = new Intent(android.content.Intent.ACTION_SEND);
		  	   
		  	   // The chooser lists only apps that accept shares of type text/html.
		  	   email.setType("text/html");

		  	   email.putExtra(android.content.Intent.EXTRA_SUBJECT, "SMS Thread Export");

		  	   email.putExtra(android.content.Intent.EXTRA_TEXT,
		  	                        log);

		  	   // Called from exportMessages, so the chooser is started from the worker thread.
		  	   this.activity.startActivity(Intent.createChooser(email, "Email:"));
		  	   
	}
	  
	  
	  
	  
	  // ***************************************************************
	  // METHOD TO BUILD A TEXT LOG OF THE THREAD'S MESSAGES
	  // ***************************************************************
	  
	  protected Void exportMessages(Void... params) {
		  
		  try {
		  
			    // Get cursor to messages
			    
			  	cursor = activity.getContentResolver().query(MessageContract.CONTENT_URI, new String[] {"Message", "Time", "Type"}, "ContactId='" + contactId + "'", null,  "_id ASC");
			    
			  	
			  	
			    // Loop through each record in cursor handling incoming and outgoing messages
			    
				while (cursor != null && cursor.moveToNext()){
					
					// Any Type other than "incoming" is written as an outgoing "Me" entry.
					if (cursor.getString(cursor.getColumnIndex("Type")).equals("incoming")) {
						
						// Pattern "MMM d, h:mm a" gives month abbreviation, day and a time such as
						// "3:07 PM"; the "k:mm" pattern below counts hours 1 to 24, so five past
						// midnight shows as "24:05".
						if(timeFormat == 0)
					     {
					         SimpleDateFormat hFormat = 
						    	      new SimpleDateFormat("MMM d, h:mm a");
							 timeText = hFormat.format(new Date(cursor.getLong(cursor.getColumnIndex("Time")))).intern();
					     }
				         else
				         {
				        	 SimpleDateFormat kFormat = 
							    	      new SimpleDateFormat("MMM d, k:mm");
							 timeText = kFormat.format(new Date(cursor.getLong(cursor.getColumnIndex("Time")))).intern();
				         }
						
				         // Each entry is prefix, text, newline and timestamp, e.g. "<senderName>:
				         // hello\n3:07 PM", followed by a blank line.
				         messageLog = messageLog + (senderName + ": " + cursor.getString(cursor.getColumnIndex("Message"))+ "\n" + timeText).intern();
				         
				         messageLog = messageLog + ("\n\n".intern());
						
					}
					
					else {
				         if(timeFormat == 0)
					     {
					         SimpleDateFormat hFormat = 
						    	      new SimpleDateFormat("MMM d, h:mm a");
							 timeText = hFormat.format(new Date(cursor.getLong(cursor.getColumnIndex("Time")))).intern();
					     }
				         else
				         {
				        	 SimpleDateFormat kFormat = 
							    	      new SimpleDateFormat("MMM d, k:mm");
							 timeText = kFormat.format(new Date(cursor.getLong(cursor.getColumnIndex("Time")))).intern();
				         }
						
				         // Same layout as incoming entries, with "Me" as the prefix.
				         messageLog = messageLog + ("Me: " + cursor.getString(cursor.getColumnIndex("Message"))+ "\n" + timeText).intern();

				         messageLog = messageLog + ("\n\n".intern());
						
					}
				}
					
				// The cursor is closed only after the last row, before the transcript is handed to
				// sendEmail.
				cursor.close();
				
				
				// Publish progress (no progress handler is defined)
				
				this.publishProgress();
				
				
				// Start activity where user can compose email
				
				this.sendEmail(messageLog);
				
				
			 } // end try
			
			catch(Exception e) {
		        
				// Failures, including those from sendEmail, are reported here; the task still
				// returns normally, so onPostExecute hides the spinner.
				Messager.reportException(activity, e);
				
			}
					
			
			// The result is unused; doInBackground discards it.
			return null;
			
			
	  }
	  
	  
	  
	  	  
	  
	  // **********************************************************
	  // METHOD CALLED WHEN THE AsyncTask HAS FINISHED
	  // **********************************************************

	  public void onExportFinished(Void result) {
		  
	      
	      // Notify activity that background task has finished
		  
	      activity.setProgressBarIndeterminateVisibility(false);
	      
	      
	  } // end onExportFinished
	  
	  
	  
	  
	  
	  // **********************************************************
	  // METHODS TO CALL AND EXECUTE THE AsyncTask 
	  // **********************************************************
	  
      @Override
      public void onPreExecute() { 
    	  
    	  
    	  // Notify activity that background task is about to start
      	
        activity.setProgressBarIndeterminateVisibility(true);
        
        
      } // onPreExecute
      
      
      
	  @Override
	  protected Void doInBackground(Void... params) { 
    	  
    	  // Builds and sends the transcript on the worker thread; the null result goes to
    	  // onPostExecute.
    	  this.exportMessages(params);

    	  return null;
    	  
      } // End doInBackground	
      
      
      
      
      
      @Override
      public void onPostExecute(Void result) {
          
    	  // Runs on the UI thread after doInBackground returns.
    	  onExportFinished(result);
          
      }

	  
} // class exportSMSThread
