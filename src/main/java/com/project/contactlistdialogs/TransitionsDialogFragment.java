/*
 * Shows a four-choice transitions dialog with the stored index preselected, and passes clicks with
 * this fragment to TransitionsClickListener, which writes the index back.
 */
package com.project.contactlistdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

	public class TransitionsDialogFragment extends DialogFragment {
		
		public static TransitionsDialogFragment newInstance() {
			return new TransitionsDialogFragment();
		}
		
		@Override
		public Dialog onCreateDialog(Bundle sis) {
			// The item order sets the stored values: none is 0, slide is 1, vertical flip is 2 and
			// horizontal flip is 3.
			final CharSequence[] items = {ResourcesHolder.getInstance(getActivity().getApplicationContext()).resources.getString(R.string.none), 
					ResourcesHolder.getInstance(getActivity().getApplicationContext()).resources.getString(R.string.slide),
					ResourcesHolder.getInstance(getActivity().getApplicationContext()).resources.getString(R.string.verticalflip),
					ResourcesHolder.getInstance(getActivity().getApplicationContext()).resources.getString(R.string.horizontalflip)};
		    IconAlertDialogBuilder builder = new IconAlertDialogBuilder(getActivity());
		    // With no stored value the default is 1, so slide is preselected on first use.
		    int item = PreferencesHolder.getInstance(getActivity().getApplicationContext()).preferences.getInt("transitions", 1);
		    builder.setTitle(ResourcesHolder.getInstance(getActivity().getApplicationContext()).resources.getString(R.string.settransitions));
		    builder.setSingleChoiceItems(items, item, new TransitionsClickListener(this));
		    return builder.create();
		    
		}
		
	}
