/*
 * Shows or hides the call mask description row by passing the fragment's toggle view and that row,
 * looked up in the activity on every click, to CallFiltersFragment.toggleRow.
 */
package com.project.memoryerrorthree;

import android.view.View;
import android.widget.TableRow;

class CallMaskDescriptionClickListener implements View.OnClickListener {

	final CallFiltersFragment owner;

	CallMaskDescriptionClickListener(CallFiltersFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View view) {
		TableRow callMaskDescriptionRow;
		callMaskDescriptionRow = (TableRow) owner.activity
				.findViewById(R.id.call_mask_description_row);
		owner.toggleRow(
				owner.callMaskDescriptionToggle, callMaskDescriptionRow);
	}
}
