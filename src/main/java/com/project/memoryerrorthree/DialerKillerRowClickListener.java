/*
 * On click, finds dialer_killer_row in the owner's activity and passes it, together with the
 * owner's dialerKillerToggle, to toggleRowVisibility.
 */
package com.project.memoryerrorthree;

import android.view.View;
import android.widget.TableRow;

class DialerKillerRowClickListener implements View.OnClickListener
{
	final MainSettingsFragment owner;

	DialerKillerRowClickListener(MainSettingsFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		TableRow row = (TableRow)owner.activity.findViewById(R.id.dialer_killer_row);
		
		this.owner.toggleRowVisibility(this.owner.dialerKillerToggle, row);
	}

}
