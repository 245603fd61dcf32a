/*
 * Handles the confirm button of the dial-code dialog: it hides the soft keyboard, validates the
 * typed text, then either shows an error dialog or stores the code as an int preference. The
 * checks run in order (digits only, no leading zero, at least three characters), and only the
 * first failing one is reported. The owner fragment supplies both the activity and the isInteger
 * test.
 */
package com.project.contactlistdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

class CodeInputClickListener implements DialogInterface.OnClickListener {
		
		final DialCodeDialogFragment owner;
		/**
		 * The input field, read on click for its text and for its window token.
		 */
		private final EditText text;
		
		CodeInputClickListener (DialCodeDialogFragment owner, EditText text) {
			this.owner = owner;
			this.text = text;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			
			// Get token
			IBinder binder = text.getWindowToken();			
			// The token is null when the field is not attached to a window, and then there is no
			// keyboard to hide.
			if (binder != null) {
				InputMethodManager mgr = (InputMethodManager)
						owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				mgr.hideSoftInputFromWindow(binder, 0);
			}
			
			// Get the code
			String code = text.getText().toString();
			
			// Make sure they added something
			if (!owner.isInteger(code)) {
				// Invalid code
				final MessageDialogFragment messageDialog = 
						MessageDialogFragment.newInstance(
								ResourcesHolder.getInstance(owner.activity.
										getApplicationContext()).resources.getString(
										R.string.The_Code_Must_Only_Be_Numbers), 
								ResourcesHolder.getInstance(owner.activity.
										getApplicationContext()).resources.getString(
										R.string.Code_Error));
				// Shown when isInteger rejects the text, and the later checks are skipped for that
				// input.
				messageDialog.show(owner.activity.getSupportFragmentManager(), 
						MessageDialogFragment.class.getName());
			} else if (code.charAt(0) == '0') {
				// Invalid code
				final MessageDialogFragment messageDialog = 
						MessageDialogFragment.newInstance(
								ResourcesHolder.getInstance(owner.activity.
										getApplicationContext()).resources.getString(
										R.string.Your_Code_Cannot_Begin_With_A_Zero), 
								ResourcesHolder.getInstance(owner.activity.
										getApplicationContext()).resources.getString(
										R.string.Code_Error));
				// Reached for numeric text starting with 0, such as "0123"; the length check never
				// runs for it.
				messageDialog.show(owner.activity.getSupportFragmentManager(), 
						MessageDialogFragment.class.getName());
			} else if (code.length() < 3) {
				// Invalid code
				final MessageDialogFragment messageDialog = 
						MessageDialogFragment.newInstance(
								ResourcesHolder.getInstance(owner.activity.
										getApplicationContext()).resources.getString(
										R.string.Your_Code_Has_To_Be_Three_Digits), 
								ResourcesHolder.getInstance(owner.activity.
										getApplicationContext()).resources.getString(
										R.string.Code_Error));
				// Reached for numeric text of one or two digits with no leading zero, such as
				// "42"; "123" goes on to the save branch.
				messageDialog.show(owner.activity.getSupportFragmentManager(), 
						MessageDialogFragment.class.getName());
			} else {
				// Notify user
				Toast.makeText(owner.activity, ResourcesHolder.getInstance(
						owner.activity.getApplicationContext()).resources.getString(
						R.string.New_Code_Saved) + ": " + code,
						Toast.LENGTH_SHORT).show();
				
				// Save the code
				boolean result = false;
				// commit() returns false when the write fails, so a fresh editor is tried up to
				// five times. The toast above is shown before the write, whatever its outcome.
				int attempts = 0;
				while (!result && (attempts < 5)) {
					SharedPreferences.Editor editor = 
							PreferencesHolder.getInstance(owner.activity.
									getApplicationContext()).preferences.edit();
					// Integer.parseInt turns "123" into 123; the checks above bound the length
					// only from below.
					editor.putInt("code", Integer.parseInt(code));			
					result = editor.commit();
					attempts++;
				}
			}
			
		}
	}
