/*
 * On click, toggles the custom regular LED color description row by passing its toggle and the row
 * to the fragment's toggleRowVisibility.
 */
package com.project.memoryerrorthree;

import android.view.View;
import android.widget.TableRow;

class LedColorRowClickListener implements View.OnClickListener {

		final MainSettingsFragment screen;
		
		LedColorRowClickListener(MainSettingsFragment screen) {
			 this.screen = screen;
		}
		
        public void onClick(View v) {
        	// The row is looked up from the activity on every click rather than kept in a field.
        	TableRow row = (TableRow) screen.activity.findViewById(R.id.custom_regular_led_color_description_row);
        	screen.toggleRowVisibility(screen.customRegularLedColorDescriptionToggle, row);
        }

}
