/*
 * Stores the clicked list index as the header_theme int preference, after dismissing the dialog.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.project.app.storage.PreferencesHolder;

	class HeaderThemeClickListener implements DialogInterface.OnClickListener {
		
		final HeaderThemeDialog owner;
		
		HeaderThemeClickListener(HeaderThemeDialog owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(DialogInterface dialog, int item) {
			dialog.dismiss();
			boolean success = false;
			int count = 0;
			// commit may fail; retry a few times
			while (!success && count < 5) {
				SharedPreferences.Editor editor = PreferencesHolder.getInstance(owner.getActivity().getApplicationContext()).preferences.edit();
	    		editor.putInt("header_theme", item);
	    		success = editor.commit();
	    		count++;
			}
		}
		
	}
