/*
 * A DialogFragment that shows four contact-list sort modes, each drawn by SortMethodAdapter with a
 * red or green marker, and hands clicks to SortChoiceClickListener. The refresh callback travels
 * in the arguments Bundle rather than a field, so it is read back in onCreateDialog. The
 * package-private helpers write "sortMethod" and "disableAutoArrange" to the shared preferences
 * that the adapter reads to pick its green row.
 */
package com.project.contactlistdialogs;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.ContactListFragment;
import com.project.memoryerrorthree.R;
import com.project.memoryerrorthree.base.Action;

/**
 * Dialog for choosing how the contact list is sorted.
 */
public class ContactListSortFragment extends DialogFragment {

	Action callback;
	
	/**
	 * putSerializable only accepts a Serializable value, so Action must be Serializable for the
	 * callback to go into the arguments.
	 */
	public static ContactListSortFragment newInstance(final Action callback) {
		
		ContactListSortFragment dialog = new ContactListSortFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("update_contact_list_callback", callback);
		dialog.setArguments(bundle);
		return dialog;
	}
	
	/**
	 * Each pass takes a fresh editor, because commit() returns false when the write fails. The
	 * loop stops at the first successful commit and gives up after five attempts.
	 */
	void saveSortMethod(final String sortMethod) {
		
		SharedPreferences.Editor editor;
		
		boolean commitSort = false;
		for (int i = 0; !commitSort && i < 5; i++) {
	    editor = 
	    		PreferencesHolder.getInstance(
	    				getActivity().getApplicationContext()).
	    														preferences.edit();
	    
	    editor.putString("sortMethod", sortMethod);
	    commitSort = editor.commit();
	    
		}//end for
	}//end saveSortMethod
	
	/**
	 * This helper and disableAutoArrange write opposite values to the same "disableAutoArrange"
	 * key, with the same five-try commit loop.
	 */
	final void enableAutoArrange() {
		
		boolean autoArrange = false;
		for (int i = 0; !autoArrange && i < 5; i++) {
		
	    SharedPreferences.Editor editor = PreferencesHolder.getInstance(
    		  			getActivity().getApplicationContext()).
    		  												preferences.edit();
	    
	    editor.putBoolean("disableAutoArrange", false);
	    autoArrange = editor.commit();
		}	
		
	}
	
	final void disableAutoArrange() {
		
		boolean manualArrange = false;
		for (int i = 0; !manualArrange && i < 5; i++) {
			
			SharedPreferences.Editor editor = PreferencesHolder.getInstance(
    		  			getActivity().getApplicationContext()).
    		  												preferences.edit();
	    
	    editor.putBoolean("disableAutoArrange", true);
	    manualArrange = editor.commit();
		}
		
	}
	
	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		
		// The callback is read here rather than kept from newInstance. The framework re-creates
		// fragments through the no-argument constructor and restores only their arguments.
		callback = (Action) getArguments().getSerializable(
									"update_contact_list_callback");
		
	       // The order of these titles sets the adapter positions 0 to 3 that SortMethodAdapter
	       // tests when it marks the current mode.
	       final CharSequence[] sortMethods = {
	    		   
					ResourcesHolder.getInstance(
							getActivity().getApplicationContext()).resources
														.getString(R.string.touch),
					ResourcesHolder.getInstance(
							getActivity().getApplicationContext()).resources
														.getString(R.string.fixed_mode),
					ResourcesHolder.getInstance(
							getActivity().getApplicationContext()).resources
														.getString(R.string.alphabetic),
					ResourcesHolder.getInstance(
							getActivity().getApplicationContext()).resources
														.getString(R.string.alphabetic_non_sorting)
       };
		
		
       IconAlertDialogBuilder builder = new IconAlertDialogBuilder(getActivity());
       //TITLE
       builder.setTitle(ResourcesHolder.getInstance(
    		   		getActivity().getApplicationContext()).resources
    		   											.getString(R.string.sort_method));
       
       //LIST
       builder.setAdapter(new SortMethodAdapter(this, sortMethods, ContactListFragment.sortOrders, 
	  		  PreferencesHolder.getInstance(getActivity()
	  		  		.getApplicationContext()).preferences), 
   			  						new SortChoiceClickListener(this));
       
       return builder.create();
       
	}//end onCreateDialog
	
	
}//end class ContactListSortFragment
