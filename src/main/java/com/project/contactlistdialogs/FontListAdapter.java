/*
 * Draws each font choice as a centered TextView rendered in its own typeface. Row 0 uses the
 * system default, and any other row loads Main.fontFiles at the same index from the assets, so
 * that array must line up with the labels. The row whose index equals the saved "contactListFont"
 * is colored green.
 */
package com.project.contactlistdialogs;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.project.app.storage.PreferencesHolder;
import com.project.memoryerrorthree.Main;

class FontListAdapter extends ArrayAdapter<Object> {

	   Activity activity;
	   String[] labels;
	
	   public FontListAdapter(final Activity activity, final int  textViewResourceId, final String[] items) {
		      
		      super(activity, textViewResourceId, items);
		      this.activity = activity;
		      this.labels = items;
		      
		   }
		   
		   @Override
		   public View getView(final int position, 
				   		       final View convertView, 
				   		       final ViewGroup parent) {
		                  
			  View result;
			  
			  // A recycled view is reused as is; only new rows get the centering, padding and 23sp
			  // text size.
			  if (convertView == null) {
				  result = new TextView(activity);
				  ((TextView) result).setGravity(Gravity.CENTER);
				  result.setPadding(0, 12, 0, 12);
				  ((TextView) result).setTextSize(23.0f);
			  }else {
				  result = convertView;
			  }
		      
		      try {
		    	  
		    	  // Position 0 skips the asset lookup, so Main.fontFiles[0] is never read.
		    	  if (position != 0) {
		    		  
		    		  ((TextView) result).setTypeface(Typeface.createFromAsset(
		    		    		activity.getAssets(), Main.fontFiles[position]));
		    		  
		    	  }else {
		    		  ((TextView) result).setTypeface(Typeface.DEFAULT);
		    	  }
		    	  
		    	  ((TextView) result).setText(labels[position]);
		    	  
		    	  // With nothing saved the default is 0, so the default-font row is highlighted.
		    	  if (PreferencesHolder.getInstance(
		    			  activity.getApplicationContext()).preferences.getInt(
		    					  							"contactListFont", 0) == position) {
		    		  
		    		  ((TextView) result).setTextColor(Color.GREEN);
		    		  
		    	  }else {
		    		  //default
		    		  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
		    		  
		    		  ((TextView) result).setTextColor(Color.BLACK);
		    		  }else {
		    			  
		    			  ((TextView) result).setTextColor(Color.WHITE);
		    		  }
		    	  }
		    	  
		      }catch (Exception e) {
		    	  // A failure, such as a missing font asset, is only logged, and the row is
		    	  // returned with whatever styling was already applied.
		    	  e.printStackTrace();
		      }
		      
		      return result;
	   }
	
} // END
