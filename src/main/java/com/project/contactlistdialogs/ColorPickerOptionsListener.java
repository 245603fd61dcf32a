/*
 * Handles the three items of a color options list. Item 0 opens a picker for the contact list font
 * color, item 1 opens one for the new-message color, and item 2 resets both stored colors. Each
 * picker is kept in the owner's colorPicker field and gets save and cancel listeners built from
 * this listener. A stored -100 marks a color the user has not chosen, and the options dialog is
 * dismissed after any item.
 */
package com.project.contactlistdialogs;

import afzkl.development.mColorPicker.ColorPickerDialog;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.project.app.storage.PreferencesHolder;
import com.project.memoryerrorthree.R;

class ColorPickerOptionsListener implements DialogInterface.OnClickListener {
	
	final ColorPickerDialogFragment owner;
	
	ColorPickerOptionsListener (ColorPickerDialogFragment owner) {
		
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		int color;
		
		switch (which) {
		
		case 0:
			// font color picker
			color = 
				PreferencesHolder.getInstance(owner.activity.
						getApplicationContext()).preferences.getInt("custom_contact_list_font_color",
						-100);
		
			// With no stored font color, the default follows CLBG: 1 or 2 gives white and 0 gives
			// black. Any other CLBG value leaves -100 as the picker's starting color.
			if (color == -100) {
				// find current color and display it
				if (PreferencesHolder.getInstance(owner.activity.
						getApplicationContext()).preferences.getInt("CLBG", 0) == 1 || 
						PreferencesHolder.getInstance(owner.activity.
								getApplicationContext()).preferences.getInt("CLBG", 0) == 2) {
					color = Color.WHITE;
				}
				if (PreferencesHolder.getInstance(owner.activity.
						getApplicationContext()).preferences.getInt("CLBG", 0) == 0) {
					color = Color.BLACK;
				}
			}
		
			// Initialize the color picker hook
			owner.colorPicker = new ColorPickerDialog(owner.activity, color);
			owner.colorPicker.setIcon(R.drawable.logo);
			// The alpha slider lets the chosen color carry transparency as well.
			owner.colorPicker.setAlphaSliderVisible(true);
		
			owner.colorPicker.setButton("Ok", new FontColorSaveListener(
					this));
	        owner.colorPicker.setButton2("Cancel", new FontColorCancelListener(
	        		this));
			owner.colorPicker.show();
        	
			break;
			
		case 1:
			// message color picker
			color = 
				PreferencesHolder.getInstance(owner.activity.
						getApplicationContext()).preferences.getInt("custom_contact_list_new_message_color",
								-100);
		
			if (color == -100) {
				// -16711936 equals Color.GREEN (0xFF00FF00, opaque green) and is used when no
				// message color is stored.
				color = -16711936; // green
			}
		
			// Initialize the color picker hook
			owner.colorPicker = new ColorPickerDialog(owner.activity, color);
			owner.colorPicker.setIcon(R.drawable.logo);
			owner.colorPicker.setAlphaSliderVisible(true);
		
			owner.colorPicker.setButton("Ok", new MessageColorSaveListener(
					this));
	        owner.colorPicker.setButton2("Cancel", new MessageColorCancelListener(
	        		this));
			owner.colorPicker.show();
        	
			break;
			
		case 2:
			// reset the colors back to whatever it was that was there before
			boolean result = false;
			int attempts = 0;
			// The reset write is retried up to five times while commit() reports failure. The
			// callback below runs even if every attempt failed.
			while (!result && (attempts < 5)) {
				SharedPreferences.Editor editor = 
							PreferencesHolder.getInstance(owner.activity.
									getApplicationContext()).preferences.edit();
				
				// -100 is a dummy value representing the situation where
				// they haven't specifically set the color they want here
				editor.putInt("custom_contact_list_font_color", -100);
				editor.putInt("custom_contact_list_new_message_color", -100);
				
				result = editor.commit();
				attempts++;
			}
			
			// Only the reset item fires the callback here; the two picker items do not.
			owner.callback.execute();
			break;
		}
			
		dialog.dismiss();
	}
}
