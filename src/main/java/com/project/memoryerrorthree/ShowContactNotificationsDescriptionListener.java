/*
 * On click, shows or hides the description row for contact notifications by passing the fragment's
 * toggle view and that row to its toggleRowVisibility.
 */
package com.project.memoryerrorthree;

import android.view.View;
import android.widget.TableRow;

class ShowContactNotificationsDescriptionListener implements android.view.View.OnClickListener
{
	final MainSettingsFragment screen;

	ShowContactNotificationsDescriptionListener(MainSettingsFragment screen)
	{
		this.screen = screen;
	}

	@Override
    public void onClick(View v)
    {
        // The row is looked up again on each click, and the cast requires the view with this id to
        // be a TableRow.
        TableRow row = (TableRow) screen.activity.findViewById(R.id.global_regular_contact_notifications_description_row);
        screen.toggleRowVisibility(screen.globalRegularContactNotificationsDescriptionToggle, row);
    }
}
