package com.project.messagerdialogs;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The row count and ids come from the loader's contactIds, while the row text comes from names
 * keyed by row position.
 */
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
	public Object getItem(int paramInt) {
		return null;
	}

	@Override
	public long getItemId(int paramInt) {
		// The row id is the contact id at that position, not the position itself.
		return ((Integer) this.owner.contactIds.get(paramInt)).intValue();
	}

	@Override
	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		View localView = paramView;
		// Styling is applied only to new views; recycled views keep it and get only new text.
		if (paramView == null) {
			localView = new TextView(this.owner.activity);
			((TextView) localView).setGravity(17);
			// Gravity 17 centres the text both ways. -1 is opaque white and -16777216 is opaque
			// black.
			if (Build.VERSION.SDK_INT > 11) {
				((TextView) localView).setTextColor(-1);
			} else {
				((TextView) localView).setTextColor(-16777216);
			}
			((TextView) localView).setTextSize(18.0F);
			((TextView) localView).setPadding(12, 12, 12, 12);
		}
		((TextView) localView).setText((CharSequence) this.owner.names
				.get(Integer.valueOf(paramInt)));
		return localView;
	}

	final ContactListLoader owner;
}
