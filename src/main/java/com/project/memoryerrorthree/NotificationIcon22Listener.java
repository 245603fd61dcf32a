/*
 * Handles a click on the row 6, column 2 cell of the notification icon grid kept in
 * MainSettingsFragment. All 24 cell views get a background, only 6_2 the green divider, and the
 * number 22 is then committed through an editor built from PreferencesHolder. The cell views and
 * the activity are read from the fragment when the click happens, so the fragment must have bound
 * them beforehand. The field holding the fragment is declared at the end of the class.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;

import com.project.app.storage.PreferencesHolder;

/**
 * Click handler for one cell of the notification icon grid; it always stores the fixed value 22
 * under "notificationIcon".
 */
class NotificationIcon22Listener implements View.OnClickListener {
    /**
     * Saves the fragment in hostFragment. No view is read until onClick runs.
     */
    NotificationIcon22Listener(MainSettingsFragment fragment) {
        this.hostFragment = fragment;
    }

    @Override
    public void onClick(View view) {
	
		// Every one of the 24 cells is cleared before cell 6_2 gets the highlight, keeping exactly
		// one cell marked.
		hostFragment.customNotificationIconSelection1.setBackgroundResource(0);
		hostFragment.customNotificationIconSelection2.setBackgroundResource(0);
		hostFragment.customNotificationIconSelection3.setBackgroundResource(0);
		hostFragment.customNotificationIconSelection4.setBackgroundResource(0);
		hostFragment.customNotificationIconSelection2_1.setBackgroundResource(0);
		hostFragment.customNotificationIconSelection2_2.setBackgroundResource(0);
		hostFragment.customNotificationIconSelection2_3.setBackgroundResource(0);
		hostFragment.customNotificationIconSelection2_4.setBackgroundResource(0);
		hostFragment.customNotificationIconSelection3_1.setBackgroundResource(0);
		hostFragment.customNotificationIconSelection3_2.setBackgroundResource(0);
		hostFragment.customNotificationIconSelection3_3.setBackgroundResource(0);
		hostFragment.customNotificationIconSelection3_4.setBackgroundResource(0);
		hostFragment.customNotificationIconSelection4_1.setBackgroundResource(0);
		hostFragment.customNotificationIconSelection4_2.setBackgroundResource(0);
		hostFragment.customNotificationIconSelection4_3.setBackgroundResource(0);
		hostFragment.customNotificationIconSelection4_4.setBackgroundResource(0);
		hostFragment.customNotificationIconSelection5_1.setBackgroundResource(0);
		hostFragment.customNotificationIconSelection5_2.setBackgroundResource(0);
		hostFragment.customNotificationIconSelection5_3.setBackgroundResource(0);
		hostFragment.customNotificationIconSelection5_4.setBackgroundResource(0);
		hostFragment.customNotificationIconSelection6_1.setBackgroundResource(0);
		// Row 6, column 2 gives (6 − 1) × 4 + 2 = 22, the value stored below.
		hostFragment.customNotificationIconSelection6_2.setBackgroundResource(R.drawable.dividergreenhorizontal);
		hostFragment.customNotificationIconSelection6_3.setBackgroundResource(0);
		hostFragment.customNotificationIconSelection6_4.setBackgroundResource(0);
		
		// Holds the latest commit() result and stays false until a write succeeds.
		boolean res=false;
		int i=0;
		// At most five commits, a new editor each time; i counts attempts and the loop ends on the
		// first success. The highlight is already set even if none succeeds.
		while(!res && i<5)
		{
			// The editor comes from the preferences PreferencesHolder returns for the application
			// context.
			SharedPreferences.Editor editor=PreferencesHolder.getInstance(hostFragment.activity.getApplicationContext()).preferences.edit();
			editor.putInt("notificationIcon", 22);
			// i rises before commit() runs, so it already includes the attempt in progress. After
			// five failed writes i is 5 and the condition stops the loop.
			i++;
			res=editor.commit();
		}
    }

    /**
     * Fragment whose cell views and activity onClick reads. It is final and assigned only in the
     * constructor.
     */
    final MainSettingsFragment hostFragment;
}
