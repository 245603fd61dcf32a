/*
 * On click, finds the R.id.ics_preparer_row row and has the settings fragment toggle its
 * visibility using the fragment's icsPreparerToggle view.
 */
package com.project.memoryerrorthree;

import android.view.View;
import android.widget.TableRow;

class IcsPreparerRowClickListener implements View.OnClickListener
{
	final MainSettingsFragment owner;

	IcsPreparerRowClickListener(MainSettingsFragment owner)
	{
		this.owner = owner;
	}



	@Override
	public void onClick(View v)
	{
		TableRow row = (TableRow)owner.activity.findViewById(R.id.ics_preparer_row);
		
		this.owner.toggleRowVisibility(this.owner.icsPreparerToggle, row);
	}

}
