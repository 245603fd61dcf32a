/*
 * Shows a No/Yes single-choice dialog for the swapPressLongPress preference and passes clicks,
 * with this fragment, to SwapPressLongPressListener.
 */
package com.project.contactlistdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

	public class SwapPressDialogFragment extends DialogFragment {
		
		public static SwapPressDialogFragment newInstance() {
			return new SwapPressDialogFragment();
		}
		
		@Override
		public Dialog onCreateDialog(Bundle sis) {
			// The order fixes the index: No is 0 and Yes is 1, which matches the preselection
			// worked out below.
			final CharSequence[] items = {ResourcesHolder.getInstance(this.getActivity().getApplicationContext()).resources.getString(R.string.No), 
		    		  ResourcesHolder.getInstance(this.getActivity().getApplicationContext()).resources.getString(R.string.Yes)};
		      IconAlertDialogBuilder fhoBuilder = new IconAlertDialogBuilder(this.getActivity());
		    	  // An unset preference reads as false, so No is preselected; a stored true gives
		    	  // item 1, Yes.
		    	  boolean state = PreferencesHolder.getInstance(this.getActivity()
		    			  .getApplicationContext()).preferences.getBoolean("swapPressLongPress", false);
		    	  int item;
		    	  if (state) 
		    		  item = 1;
		    	  else 
		    		  item = 0;
		    	  fhoBuilder.setTitle(ResourcesHolder.getInstance(this.getActivity().getApplicationContext()).resources.getString(R.string.Swap));
		      fhoBuilder.setSingleChoiceItems(items, item, new SwapPressLongPressListener(this));
		      return fhoBuilder.create();
		      
		}
		
	}
