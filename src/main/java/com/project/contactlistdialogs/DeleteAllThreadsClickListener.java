package com.project.contactlistdialogs;

import android.content.DialogInterface;

//starts the background task when clicked
class DeleteAllThreadsClickListener implements DialogInterface.OnClickListener {
	
	//reference to DeleteAllContactsDialog
	final DeleteAllContactsDialog owner;
	
	/**
	 * @param o DeleteAllContactsDialog
	 */
	//Single arg constructor
	DeleteAllThreadsClickListener(final DeleteAllContactsDialog o) {
		
		//pass reference
		owner = o;
		
	}//end constructor
	
	/**
	 * Creates a new task on each click, since an AsyncTask instance can run only once. The task
	 * receives both the owner and its activity.
	 */
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		
		//execute the AsyncTask
		new DeleteAllThreadsTask(owner, owner.activity).execute();
		                              
	}//end onClick

} //end DeleteAllThreadsClickListener class
