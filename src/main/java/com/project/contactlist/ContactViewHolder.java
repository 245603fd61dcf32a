/*
 * Keeps a list row's name and photo views so a recycled row can be rebound without looking them up
 * again.
 */
package com.project.contactlist;

import android.widget.ImageView;
import android.widget.TextView;

class ContactViewHolder {
	ImageView photo;
	TextView name;
	
	final ContactListAdapter adapter;
	
	ContactViewHolder(ContactListAdapter adapter){
		this.adapter = adapter;
	}
}
