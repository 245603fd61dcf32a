/*
 * Toggles "stockNotificationsSuppression", which defaults to true. When it is on, a click turns it
 * off and shows red with the "allowed" text. When it is off, it can be turned back on only if
 * "callHistoryFilter", also defaulting to true, is on. Otherwise a toast says the filter must be
 * enabled and nothing is written. Each save uses up to five commit attempts.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;
import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

class StockMissedCallToggleListener implements View.OnClickListener
{
	final CallFiltersFragment owner;

	StockMissedCallToggleListener(CallFiltersFragment owner)
	{
		this.owner = owner;
	}



	@Override
	public void onClick(View v)
	{
		boolean successful;
		
		// A missing key reads true, so the first click on a fresh install takes this branch and
		// turns suppression off.
		if(PreferencesHolder.getInstance(this.owner.activity.getApplicationContext()).preferences.getBoolean("stockNotificationsSuppression", true))
		{
			this.owner.stockNotificationsSuppressionCheck.setBackgroundResource(R.drawable.red);
			this.owner.stockNotificationsSuppressionText.setText(ResourcesHolder.getInstance(owner.activity.getApplicationContext()).resources.getString(R.string.Stock_Missed_Call_Notifications_Allowed));
	
			successful = false;
			// Stops at the first commit that returns true; the view is already red even if all
			// five fail.
			for(int blah=0; !successful && blah < 5; blah++)
			{
				SharedPreferences.Editor noGood = PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences.edit();

				noGood.putBoolean("stockNotificationsSuppression", false);

				successful = noGood.commit();
			}
			
			this.owner.stockNotificationsSuppressionCheck.invalidate();
		}
		else if(!PreferencesHolder.getInstance(this.owner.activity.getApplicationContext()).preferences.getBoolean("callHistoryFilter", true))
		{
			// Only turning suppression on checks the filter. Example: suppression false and
			// callHistoryFilter false lead here, with no view change and no write.
			this.owner.showToast("Call History Filter Must be Enabled", owner.activity);
		}
		else
		{
			this.owner.stockNotificationsSuppressionCheck.setBackgroundResource(R.drawable.green);
			this.owner.stockNotificationsSuppressionText.setText(ResourcesHolder.getInstance(owner.activity.getApplicationContext()).resources.getString(R.string.Stock_Missed_Call_Notifications_Suppressed));
	
			successful = false;
			// Same five-attempt rule, writing true after the filter check passed.
			for(int blah=0; !successful && blah < 5; blah++)
			{
				SharedPreferences.Editor noGood = PreferencesHolder.getInstance(owner.activity.getApplicationContext()).preferences.edit();

				noGood.putBoolean("stockNotificationsSuppression", true);

				successful = noGood.commit();
			}

			// Requests a redraw so the green background appears.
			this.owner.stockNotificationsSuppressionCheck.invalidate();
		}
	}

}
