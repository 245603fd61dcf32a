/*
 * Flips the "dummyText" preference between "on" and "off" on each click, and updates the
 * fragment's check view, label and the slide animation of the dummy text row to match. The stored
 * value, not what the views show, decides which branch runs.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;

class DummyTextToggleListener implements View.OnClickListener {
	
	final MainSettingsFragment screen;
	
	DummyTextToggleListener(MainSettingsFragment screen) {
		this.screen = screen;
	}
	
	public void onClick(View v) {
		// A missing key reads as "off", and any value other than exactly "on" takes the else
		// branch, so the first click turns dummy texts on.
		String savedState = PreferencesHolder.getInstance(screen.activity.getApplicationContext()).preferences.getString("dummyText", "off");
		if (savedState.equals("on")) {
			screen.dummyCheck.setBackgroundResource(R.drawable.red);
			screen.dummyText.setText(ResourcesHolder.getInstance(screen.activity.getApplicationContext()).resources.getString(R.string.Dummy_Texts_Off));
			boolean saved = false;
	    	int editTries = 0;
	        // commit() writes synchronously and returns false on failure; the loop ends at the
	        // first success or after five attempts.
	        while(saved == false && editTries < 5){
	      	   SharedPreferences.Editor editor = PreferencesHolder.getInstance(screen.activity.getApplicationContext()).preferences.edit();
	      	   editor.putString("dummyText", "off");
	      	   saved = editor.commit();
	      	   editTries++;
	        }
			screen.dummyCheck.invalidate();
			Animation animation = CallFiltersFragment.createSlideOutAnimation(screen.dummyTextRow);
			screen.dummyTextRow.startAnimation(animation);
		} else {
			screen.dummyCheck.setBackgroundResource(R.drawable.green);
			screen.dummyText.setText(ResourcesHolder.getInstance(screen.activity.getApplicationContext()).resources.getString(R.string.Dummy_Texts_On));
			boolean saved = false;
	    	int editTries = 0;
	        while(saved == false && editTries < 5){
	      	   SharedPreferences.Editor editor = PreferencesHolder.getInstance(screen.activity.getApplicationContext()).preferences.edit();
	      	   editor.putString("dummyText", "on");
	      	   saved = editor.commit();
	      	   editTries++;
	        }
			screen.dummyCheck.invalidate();
			// The row is made visible before the slide-in starts, so the animation has something
			// to show.
			screen.dummyTextRow.setVisibility(View.VISIBLE);
			Animation animation = CallFiltersFragment.createSlideInAnimation();
			screen.dummyTextRow.startAnimation(animation);
		}
	}
	
}
