/*
 * Groups the icon, label and badge views of one list row together with the CallLogDialog that owns
 * it.
 */
package com.project.contactlistdialogs;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of a list row: a label and two images.
 */
class CallLogViewHolder {
	
	public ImageView icon;
	public TextView label;
	public ImageView badge;
	
	final CallLogDialog owner;
	
	/**
	 * Only owner is set here; the three views start null until the caller fills them.
	 */
	CallLogViewHolder(final CallLogDialog o) {
		
		owner = o;
		
	}

} // END
