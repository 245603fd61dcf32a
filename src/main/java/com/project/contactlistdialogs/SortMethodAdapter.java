/*
 * Draws the four rows of the sort dialog, each a fixed-width label beside a red marker. The marker
 * turns green on the row that matches the saved "sortMethod" and "disableAutoArrange" preferences.
 * When no sort method is saved, sortKeys[0] stands in for it, so on a fresh install row 0 is
 * green.
 */
package com.project.contactlistdialogs;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

/**
 * This is used / called in ContactListSortFragment.java
 */
class SortMethodAdapter extends BaseAdapter {

	   final ContactListSortFragment dialog;
	   /**
	    * These are read at positions 0 to 3, so at least four titles are needed.
	    */
	   final CharSequence[] titles;
	   /**
	    * Only indexes 0 to 2 are compared, so at least three keys are needed.
	    */
	   final String[] sortKeys;
	   private SharedPreferences preferences;

	public SortMethodAdapter(final ContactListSortFragment dialog, 
					   final CharSequence[] titles, 
					   final String[] sortKeys,
					   final SharedPreferences preferences) {
		
		super();
		this.dialog = dialog;
		this.titles = titles;
		this.sortKeys = sortKeys;
		this.preferences = preferences;
	}
	
	@Override
	public int getCount() {
		// The row count is fixed at four, whatever the lengths of titles or sortKeys.
		return 4;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("RtlHardcoded")
	@Override
	public View getView(final int position, 
					    final View convertView, 
					    final ViewGroup parent) {
      
      // A new LinearLayout is built on every call instead of reusing convertView. If building it
      // throws, the recycled view, which may be null, is returned.
      View result = convertView;
      
      try {
    	  result = new LinearLayout(dialog.getActivity());
      }catch (Exception e) {
    	  e.printStackTrace();
    	  return result;
      }
      
      try {  
      
      TextView label = new TextView(dialog.getActivity());
      // Density turns the 220 dp label width into pixels; at density 2.0 the label is 440 px wide.
      float scale = ResourcesHolder.
    		  					getInstance(dialog.getActivity().
    		  								getApplicationContext()).resources.
    		  														getDisplayMetrics().density;
      label.setLayoutParams(new ViewGroup.LayoutParams(
    		  								(int) (scale * 220.0f), 
    		  								ViewGroup.LayoutParams.MATCH_PARENT));
      LinearLayout iconContainer = new LinearLayout(dialog.getActivity());
      // Weight 1 lets the icon container take the rest of the row width, and its gravity centers
      // the icon there.
      iconContainer.setLayoutParams(new LinearLayout.LayoutParams(
    		  												ViewGroup.LayoutParams.WRAP_CONTENT, 
    		  												ViewGroup.LayoutParams.MATCH_PARENT, 
    		  												1.0f));
      iconContainer.setGravity(Gravity.CENTER);
      
      ImageView icon = new ImageView(dialog.getActivity());
      // The 60×60 icon size is in raw pixels, not scaled by density.
      icon.setLayoutParams(new ViewGroup.LayoutParams(60, 60));
      icon.setImageResource(R.drawable.red);
      
      iconContainer.addView(icon);
      
      ((LinearLayout) result).addView(label);
      ((LinearLayout) result).addView(iconContainer);
      
      // Row 0 is green for sortKeys[0] while auto-arrange is on. Row 1 is green for sortKeys[0]
      // while "disableAutoArrange" is true. Rows 2 and 3 follow sortKeys[1] and sortKeys[2]. For
      // example, sortKeys[0] with the flag true leaves only row 1 green.
      if (preferences.getString("sortMethod", 
    								sortKeys[0]).equals(sortKeys[0]) 
    		  		&& !preferences.getBoolean("disableAutoArrange", 
    		  										false) 
    		  		&& position == 0) {
    	  
    	  icon.setImageResource(R.drawable.green);
    	  
      }else if (preferences.getString("sortMethod", 
    		  								sortKeys[0]).equals(sortKeys[0]) 
    		  && preferences.getBoolean("disableAutoArrange", 
    		  										false) 
    		  && (position == 1)) {
    	  
    	  icon.setImageResource(R.drawable.green);
    	  
      }else if (preferences.getString("sortMethod", 
    		  						sortKeys[0]).equals(sortKeys[1]) 
    		  && (position == 2)) {
    	  
    	  icon.setImageResource(R.drawable.green);
    	  
      }else if (preferences.getString("sortMethod", 
    		  							sortKeys[0]).equals(sortKeys[2]) 
    		  && (position == 3)) {
    	  
    	  icon.setImageResource(R.drawable.green);
      }
      
      
      int textSize = 16;
      
      label.setText(titles[position]);
      label.setTextSize(textSize);
      
      // Text is white above Honeycomb and black on Honeycomb and earlier.
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
    	  label.setTextColor(Color.WHITE);
      }else {
    	  label.setTextColor(Color.BLACK);
      }
      
      label.setGravity(Gravity.LEFT);
      result.setPadding(12, 12, 12, 12);
      
      }catch (Exception e) {
    	  // Errors are logged, and the partly built row is still returned.
    	  e.printStackTrace();
      }
      
      return result;
   }
	
}//end class SortMethodAdapter
