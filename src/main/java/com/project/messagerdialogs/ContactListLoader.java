/*
 * Reads every contact row from the contacts provider once, at construction, into six maps keyed by
 * the row's cursor position, then offers a forward-message dialog built over that loaded data. The
 * constructor fills the maps before it returns, so they are complete as soon as the object exists.
 * The dialog's list adapter and its click listener both receive this loader.
 */
package com.project.messagerdialogs;

import android.database.Cursor;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;
import com.project.database.ContactUris;
import com.project.memoryerrorthree.R;

import java.util.HashMap;

public class ContactListLoader {
	FragmentActivity activity;
	String contactName;
	
	/**
	 * Every map uses the same key, the zero-based cursor position of a row, so one key joins the
	 * six values of a single contact; the third row read is key 2 in each map.
	 */
	HashMap<Integer, String> names;
	HashMap<Integer, String> signatures;
	
	HashMap<Integer, Integer> contactIds;
	
	HashMap<Integer, String> cellphones;
	HashMap<Integer, Integer> sentReports;
	HashMap<Integer, Integer> deliveryReports;
	
	public ContactListLoader(FragmentActivity activity, String contactName) {
		this.activity = activity;
		this.contactName = contactName;
		
		contactIds = new HashMap<Integer, Integer>();
		names = new HashMap<Integer, String>();
		signatures = new HashMap<Integer, String>();
		cellphones = new HashMap<Integer, String>();
		sentReports = new HashMap<Integer, Integer>();
		deliveryReports = new HashMap<Integer, Integer>();
		
		//load contacts into the maps
		loadContacts();
	}
	
	/**
	 * The sort order comes from the stored sortMethod preference and falls back to Position ASC,
	 * so the map keys follow that order rather than the ContactId.
	 */
	private void loadContacts() {
		//declare a cursor
		Cursor c;
		
		//setup cursor
		c = activity.getContentResolver().
				query(ContactUris.CONTENT_URI,
						null, null, null,
						PreferencesHolder.getInstance(activity.getApplicationContext())
						.preferences.getString("sortMethod",
								"Position ASC"));
		
		//while we have elements to process from the cursor...
		while (c.moveToNext()) {
			//add names
			names.put(c.getPosition(), c.getString(c.getColumnIndex(
					"Name")));
			
			//add signatures
			signatures.put(c.getPosition(), c.getString(c.getColumnIndex(
					"SignatureText")));
			
			//add ids
			contactIds.put(c.getPosition(), c.getInt(c.getColumnIndex(
					"ContactId")));

			//add cellphone
			cellphones.put(c.getPosition(), c.getString(c.getColumnIndex(
					"Cellphone")));
			
			//add sentreport
			sentReports.put(c.getPosition(), c.getInt(c.getColumnIndex(
					"SentReports")));
			
			//add deliveryreport
			deliveryReports.put(c.getPosition(), c.getInt(c.getColumnIndex(
					"DeliveryReports")));
		}
		
		//close cursor
		c.close();
	}
	
	public void showForwardDialog() {		
		final IconAlertDialogBuilder builder =

	            new IconAlertDialogBuilder(activity);

	        builder.setIcon(R.drawable.logo);

	        builder.setTitle(ResourcesHolder
	        		.getInstance(activity.getApplicationContext()).resources
	        		.getString(R.string.Forward_Message));
	         

	        builder.setAdapter(new TextListAdapter(this), 
	        		new ForwardRecipientListener(this));

	        builder.show();		
	}

}
