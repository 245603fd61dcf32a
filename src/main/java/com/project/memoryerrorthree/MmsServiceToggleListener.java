/*
 * Handles clicks on the MMS-service-filtering setting, which has three outcomes. If
 * "enableDisableMMSService" is on (true when unset), a warning dialog opens. Its Continue button
 * gets an MmsFilteringDisableListener built from this instance, and its Cancel button gets a
 * NoOpDialogListener. If the flag is off and "enableDisable" reads "on", filtering is turned back
 * on in both the UI and preferences. Otherwise a toast asks for SMS/MMS to be enabled first.
 */
package com.project.memoryerrorthree;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

class MmsServiceToggleListener implements View.OnClickListener {
	MmsServiceToggleListener(MainSettingsFragment settings) {
		this.hostFragment=settings;
	}

	@Override
	public void onClick(View view) {
	// This value is read before the branch but is used only when the MMS flag is off; it defaults
	// to "on" when unset.
	String enableDisable=PreferencesHolder.getInstance(hostFragment.activity.getApplicationContext()).preferences.getString("enableDisable","on");
				
		if(PreferencesHolder.getInstance(hostFragment.activity.getApplicationContext()).preferences.getBoolean("enableDisableMMSService",true))
		{
			AlertDialog.Builder alert=new AlertDialog.Builder(hostFragment.activity);
			alert.setIcon(R.drawable.logo);
			alert.setTitle(ResourcesHolder.getInstance(hostFragment.activity.getApplicationContext()).resources.getString(R.string.Warning));
				alert.setMessage(ResourcesHolder.getInstance(hostFragment.activity.getApplicationContext()).resources.getString(R.string.Disable_MMS_Service_Warning));
				alert.setPositiveButton(ResourcesHolder.getInstance(hostFragment.activity.getApplicationContext()).resources.getString(R.string.Continue), new MmsFilteringDisableListener(MmsServiceToggleListener.this));
				alert.setNegativeButton(ResourcesHolder.getInstance(hostFragment.activity.getApplicationContext()).resources.getString(R.string.Cancel), new NoOpDialogListener(MmsServiceToggleListener.this)); 
				alert.show();
			
		}
		else if(enableDisable.equals("on"))
		{
			//enable the mms service again
			hostFragment.enableDisableMMSServiceCheck.setBackgroundResource(R.drawable.green);
            hostFragment.enableDisableMMSServiceText.setText(ResourcesHolder.getInstance(hostFragment.activity.getApplicationContext()).resources.getString(R.string.MMS_Service_Filtering_Enabled));
			boolean res=false;
			int i=0;
			// The retry stops when commit() reports success or after five attempts; the indicator
			// and label were already set before this write.
			while(!res && i<5)
			{
			SharedPreferences.Editor editor=PreferencesHolder.getInstance(hostFragment.activity.getApplicationContext()).preferences.edit();
			editor.putBoolean("enableDisableMMSService", true);
			res=editor.commit();
			i++;
			}
			hostFragment.enableDisableMMSServiceCheck.invalidate();
		}
		else
		{
			// This is reached when the MMS flag is off and enableDisable holds anything other than
			// "on"; the stored flag stays false.
			Toast.makeText(hostFragment.activity, ResourcesHolder.getInstance(hostFragment.activity.getApplicationContext()).resources.getString(R.string.please_enable_sms_mms_first), Toast.LENGTH_SHORT).show();
		}
		
	}

final MainSettingsFragment hostFragment;
}
