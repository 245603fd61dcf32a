/*
 * Shows or hides the dummy texts description row by passing the fragment's toggle view and that
 * row, found in the activity on each click, to MainSettingsFragment.toggleRowVisibility.
 */
package com.project.memoryerrorthree;

import android.view.View;
import android.widget.TableRow;

class DummyTextsDescriptionClickListener implements View.OnClickListener {

	final MainSettingsFragment owner;

	DummyTextsDescriptionClickListener(MainSettingsFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View view) {
		TableRow dummyTextsDescriptionRow;
		dummyTextsDescriptionRow = (TableRow) owner.activity
				.findViewById(R.id.dummy_texts_description_row);
		owner.toggleRowVisibility(
				owner.dummyTextsDescriptionToggle, dummyTextsDescriptionRow);
	}
}
