/*
 * Saves the picked transition index (0 none, 1 slide, 2 vertical flip, 3 horizontal flip,
 * following the dialog's item order) as the transitions int preference, then dismisses the dialog.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.project.app.storage.PreferencesHolder;

	class TransitionsClickListener implements DialogInterface.OnClickListener {
		
		final TransitionsDialogFragment owner;
		
		TransitionsClickListener(TransitionsDialogFragment owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(DialogInterface dialog, int item) {
			// Each case stores the same number as the clicked index; an index outside 0 to 3
			// writes nothing but still reaches dismiss.
			switch (item) {
			  case 0:
				  // Each case tries up to five commits, each with a new editor; if all five fail,
				  // the preference keeps its old value.
				  boolean success = false;
				  int count = 0;
				  while (!success && count < 5) {
					  SharedPreferences.Editor editor = PreferencesHolder.getInstance(owner.getActivity().getApplicationContext()).preferences.edit();
				      editor.putInt("transitions", 0);
				      success = editor.commit();
				      count++;
				  }
			      break;
			  case 1:
				  // success and count were declared in case 0 and stay in scope for the whole
				  // switch, so the later cases only reset them to start a fresh five-try loop.
				  success = false;
				  count = 0;
				  while (!success && count < 5) {
					  SharedPreferences.Editor editor = PreferencesHolder.getInstance(owner.getActivity().getApplicationContext()).preferences.edit();
				      editor.putInt("transitions", 1);
				      success = editor.commit();
				      count++;
				  }
			      break;
			  case 2:
				  success = false;
				  count = 0;
				  while (!success && count < 5) {
					  SharedPreferences.Editor editor = PreferencesHolder.getInstance(owner.getActivity().getApplicationContext()).preferences.edit();
				      editor.putInt("transitions", 2);
				      success = editor.commit();
				      count++;
				  }
			      break;
			  case 3:
				  success = false;
				  count = 0;
				  while (!success && count < 5) {
					  SharedPreferences.Editor editor = PreferencesHolder.getInstance(owner.getActivity().getApplicationContext()).preferences.edit();
				      editor.putInt("transitions", 3);
				      success = editor.commit();
				      count++;
				  }
			      break;
			}
			dialog.dismiss();
		}
		
	}
