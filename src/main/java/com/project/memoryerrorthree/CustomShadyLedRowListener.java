/*
 * On click, looks up the custom shady LED color description row in the activity and has the
 * settings fragment toggle its visibility, passing the fragment's matching toggle view; the row is
 * looked up anew on each click.
 */
package com.project.memoryerrorthree;

import android.view.View;
import android.widget.TableRow;

class CustomShadyLedRowListener implements View.OnClickListener
{
	final MainSettingsFragment owner;

	CustomShadyLedRowListener(MainSettingsFragment owner)
	{
		this.owner = owner;
	}



	@Override
	public void onClick(View v)
	{
		TableRow row = (TableRow)owner.activity.findViewById(R.id.custom_shady_led_color_description_row);
		
		this.owner.toggleRowVisibility(this.owner.customShadyLedColorDescriptionToggle, row);
	}

}
