/*
 * Shows call-log entries as rows, each a horizontal layout holding a direction arrow, a formatted
 * time and a second matching arrow. The owning CallLogDialog supplies the list through setItems;
 * each element is cast to Entry, whose key is read as a millisecond timestamp and whose label
 * picks the arrow. The arrow bitmaps and both date formats are built once in the constructor and
 * shared by every row. The dialog's hourFormat is read on every getView call, so a change shows on
 * the next redraw.
 */
package com.project.contactlistdialogs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

class CallLogAdapter extends BaseAdapter {
	final CallLogDialog fragment;
	
	public CallLogAdapter(CallLogDialog instance) {
		super();
		fragment=instance;
		// Above Honeycomb the plain icons pair with white text (set in getView); older versions
		// get grey icons and black text.
		if(Build.VERSION.SDK_INT>Build.VERSION_CODES.HONEYCOMB) {
			downArrowIcon = BitmapFactory.decodeResource(ResourcesHolder.getInstance(fragment.activity.getApplicationContext()).resources, R.drawable.ic_action_down);
		upArrowIcon = BitmapFactory.decodeResource(ResourcesHolder.getInstance(fragment.activity.getApplicationContext()).resources, R.drawable.ic_action_up);
		} else {
			downArrowIcon = BitmapFactory.decodeResource(ResourcesHolder.getInstance(fragment.activity.getApplicationContext()).resources, R.drawable.ic_action_down_grey);
			upArrowIcon = BitmapFactory.decodeResource(ResourcesHolder.getInstance(fragment.activity.getApplicationContext()).resources, R.drawable.ic_action_up_grey);
		}
		// The h pattern counts hours 1 to 12 with an AM/PM marker, while k counts 1 to 24, so
		// midnight shows as 24 rather than 0.
		timeFormat12h = new SimpleDateFormat("MMM d, h:mm a");
		timeFormat24h = new SimpleDateFormat("MMM d, k:mm");
	}
	/**
	 * The adapter keeps the caller's list itself, not a copy, and every element must be an Entry
	 * or getView throws ClassCastException.
	 */
	private ArrayList items=new ArrayList();
	public void setItems(ArrayList items) {
		this.items=items;
	}
	private Bitmap downArrowIcon;
	private Bitmap upArrowIcon;
	private SimpleDateFormat timeFormat12h;
	private SimpleDateFormat timeFormat24h;
	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}
	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}
	/**
	 * Reassigned on each getView call, so it only describes the row currently being bound.
	 */
	private CallLogViewHolder holder;
	@Override
	public View getView(int position, View view, ViewGroup container) {
		// A new row is built only when no recycled view is passed in; the holder is stored as the
		// tag so later calls can recover it.
		if (view == null) {
			view = new LinearLayout(fragment.activity);
			holder = new CallLogViewHolder(fragment);
			holder.icon = new ImageView(fragment.activity);
			holder.badge = new ImageView(fragment.activity);
			holder.label = new TextView(fragment.activity);
			holder.label.setTextSize(16);
			((LinearLayout)view).setGravity(Gravity.CENTER);
			//Order below is important let's not change it
			((LinearLayout)view).addView(holder.icon);
			((LinearLayout)view).addView(holder.label);
			((LinearLayout)view).addView(holder.badge);
			((LinearLayout)view).setTag(holder);
		}
		else {
			holder = (CallLogViewHolder) view.getTag();
		}
		// A value of 0 selects the 12-hour format; any other value selects 24-hour.
		if(fragment.hourFormat==0) {
			holder.label.setText(timeFormat12h.format(new Date(((Entry)items.get(position)).getKey().longValue())));
		}
		else {
			holder.label.setText(timeFormat24h.format(new Date(((Entry)items.get(position)).getKey().longValue())));
		}
		// Only an exact "incoming" label gets the down arrow; any other label, including a
		// misspelled one, gets the up arrow.
		if(((Entry)items.get(position)).getLabel().equals("incoming")) {
			holder.icon.setImageBitmap(downArrowIcon);
			holder.badge.setImageBitmap(downArrowIcon);
		}
		else {
			holder.icon.setImageBitmap(upArrowIcon);
			holder.badge.setImageBitmap(upArrowIcon);
		}
		if(Build.VERSION.SDK_INT>Build.VERSION_CODES.HONEYCOMB) {
			holder.label.setTextColor(Color.WHITE);
		} else {
			holder.label.setTextColor(Color.BLACK);
		}
		return view;
	}
}
