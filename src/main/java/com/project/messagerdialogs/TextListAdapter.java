/*
 * Adapts ContactListLoader's parallel lists for a list view. contactIds gives the row count and
 * the item ids, names gives each row's text, and each row is a centered TextView built in code.
 */
package com.project.messagerdialogs;

import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class TextListAdapter extends BaseAdapter {
	TextListAdapter(ContactListLoader contactListLoader) {
		super();
		this.owner = contactListLoader;
	}

	@Override
	public int getCount() {
		return this.owner.contactIds.size();
	}

	@Override
	public Object getItem(int position) {
		// No item object is offered; the contact is reached through getItemId instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The contact id becomes the row id, so the id passed to an item-click listener is the
		// contact id.
		return this.owner.contactIds.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (convertView == null) {
			view = new TextView(this.owner.activity);
			((TextView) view).setGravity(Gravity.CENTER);
			// White text above API 11, black on older versions.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
				((TextView) view).setTextColor(Color.WHITE);
			} else {
				((TextView) view).setTextColor(Color.BLACK);
			}
			((TextView) view).setTextSize(18.0F);
			((TextView) view).setPadding(12, 12, 12, 12);
		}
		((TextView) view).setText(this.owner.names
				.get(position));
		// Recycled views keep their styling; only the text is reset for each position.
		return view;
	}

	final ContactListLoader owner;
}
