/*
 * Shows or hides the recovery phrase description row by passing the fragment's toggle view and
 * that row, found in the activity on each click, to MainSettingsFragment.toggleRowVisibility.
 */
package com.project.memoryerrorthree;

import android.view.View;
import android.widget.TableRow;

class RecoveryPhraseDescriptionClickListener implements View.OnClickListener {

	final MainSettingsFragment owner;

	RecoveryPhraseDescriptionClickListener(MainSettingsFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View view) {
		TableRow recoveryPhraseDescriptionRow;
		recoveryPhraseDescriptionRow = (TableRow) owner.activity
				.findViewById(R.id.recovery_phrase_description_row);
		owner.toggleRowVisibility(
				owner.recoveryPhraseDescriptionToggle,
				recoveryPhraseDescriptionRow);
	}
}
