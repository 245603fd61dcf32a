/*
 * Flips the "globalJustNonBlacklistNotifications" preference on each click and mirrors the new
 * state in the fragment's check view and text: red for off, green for on. The flag defaults to
 * true, so a missing key counts as on and the first click turns it off. Each branch updates the
 * view first, then saves with up to five commit attempts, then requests a redraw.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;
import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

class GlobalNotificationsToggleListener implements View.OnClickListener
{
	final MainSettingsFragment owner;

	GlobalNotificationsToggleListener(MainSettingsFragment owner)
	{
		this.owner = owner;
	}



	@Override
	public void onClick(View v)
	{
		boolean successful;
		
		// Example: with the key absent this reads true, so this branch stores false; the next
		// click reads false and stores true.
		if(PreferencesHolder.getInstance(this.owner.activity.getApplicationContext()).preferences.getBoolean("globalJustNonBlacklistNotifications", true))
		{
			this.owner.globalRegularContactNotificationsCheck.setBackgroundResource(R.drawable.red);
			this.owner.globalRegularContactNotificationsText.setText(ResourcesHolder.getInstance(owner.activity.getApplicationContext()).resources.getString(R.string.Global_Regular_Contact_Notifications_Off));
	
			successful = false;
			// Stops at the first commit that returns true; if all five fail, the view shows off
			// while storage keeps the earlier value.
			for(int blah=0; !successful && blah < 5; blah++)
			{
				SharedPreferences.Editor noGood = PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences.edit();

				noGood.putBoolean("globalJustNonBlacklistNotifications", false);

				successful = noGood.commit();
			}

			// Requests a redraw so the new red background appears.
			this.owner.globalRegularContactNotificationsCheck.invalidate();
		}
		else
		{
			this.owner.globalRegularContactNotificationsCheck.setBackgroundResource(R.drawable.green);
			this.owner.globalRegularContactNotificationsText.setText(ResourcesHolder.getInstance(owner.activity.getApplicationContext()).resources.getString(R.string.Global_Regular_Contact_Notifications_On));
	
			successful = false;
			// Same five-attempt rule as above, writing true this time.
			for(int blah=0; !successful && blah < 5; blah++)
			{
				SharedPreferences.Editor noGood = PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences.edit();

				noGood.putBoolean("globalJustNonBlacklistNotifications", true);

				successful = noGood.commit();
			}

			// Requests a redraw so the new green background appears.
			this.owner.globalRegularContactNotificationsCheck.invalidate();
		}
	}

}
