/*
 * Builds the six rows of a contact's menu dialog up front, and getView hands back the prebuilt
 * TextView for a position instead of inflating one. Row 1 turns green with a shadow when newCalls
 * is 1, and row 2 when newMessages is 1. A failure while building, or an empty slot at display
 * time, is reported to the dialog through onAdapterError.
 */
package com.project.contactlist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.project.contactlistdialogs.ContactMenuDialog;
import com.project.memoryerrorthree.R;

@SuppressWarnings("rawtypes")
public class ContactMenuAdapter extends ArrayAdapter {

	/**
	 * There is one slot per menu entry, so objects must hold at least six strings, or items[i]
	 * throws and the catch below reports it.
	 */
	private TextView views[];
	private Context context;
	private String[] items;
	private ContactMenuDialog dialog;

	public ContactMenuAdapter(Context context, int textViewResourceId, String[] objects, int contactId, int newCalls, int newMessages, ContactMenuDialog dialog) {
		super(context, textViewResourceId, objects);

		try {
			this.context = context;
			this.dialog = dialog;
			items = objects;
			views = new TextView[6];
			for (int i = 0; i < views.length; i += 1) {
				views[i] = new TextView(this.context);

				if (i == 1 && newCalls == 1) {
					views[i].setTextColor(Color.GREEN);
					views[i].setShadowLayer(2.0f, 1, 1, Color.BLACK);
				} else if (i == 2 && newMessages == 1) {
					views[i].setTextColor(Color.GREEN);
					views[i].setShadowLayer(2.0f, 1, 1, Color.BLACK);
				} else {
					views[i].setTextColor(Color.BLACK);
					views[i].setShadowLayer(0.0f, 0, 0, Color.BLACK);
				}
				views[i].setText(items[i]);
				views[i].setGravity(Gravity.CENTER);
				views[i].setTextSize(18);
				views[i].setPadding(20, 10, 20, 10);
				// The typeface is loaded from assets again for each of the six rows.
				views[i].setTypeface(Typeface.createFromAsset(this.context.getAssets(), "bbb.ttf"));
			}
			// The rows pair up by icon: two call rows, two send rows, then preferences and delete,
			// each with a left and a right drawable.
			views[0].setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_menu_call, 0, R.drawable.ic_menu_call_right, 0);
			views[1].setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_menu_call, 0, R.drawable.ic_menu_call_right, 0);
			views[2].setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_menu_send, 0, R.drawable.ic_menu_send_right, 0);
			views[3].setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_menu_send, 0, R.drawable.ic_menu_send_right, 0);
			views[4].setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_menu_preferences, 0, R.drawable.ic_menu_preferences_right, 0);
			views[5].setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_menu_delete, 0, R.drawable.ic_menu_delete_right, 0);
		} catch (Exception e) {
			e.printStackTrace();
			handleError();
		}
	}

	private void handleError() {
		dialog.onAdapterError();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A null slot means construction stopped before filling it; the dialog is told, and a
		// blank TextView is returned so the list never gets null.
		if (views[position] != null) {
			convertView = views[position];
		} else {
			handleError();
			convertView = new TextView(context);
		}
		return convertView;
	}

}
