/*
 * On click, finds the enable/disable description row and has the settings fragment toggle its
 * visibility, together with the fragment's enableDisableDescriptionToggle view.
 */
package com.project.memoryerrorthree;

import android.view.View;
import android.widget.TableRow;

class EnableDisableRowListener implements View.OnClickListener
{
	final MainSettingsFragment owner;

	EnableDisableRowListener(MainSettingsFragment owner)
	{
		this.owner = owner;
	}



	@Override
	public void onClick(View v)
	{
		TableRow row = (TableRow)owner.activity.findViewById(R.id.enable_disable_description_row);
		
		this.owner.toggleRowVisibility(this.owner.enableDisableDescriptionToggle, row);
	}

}
