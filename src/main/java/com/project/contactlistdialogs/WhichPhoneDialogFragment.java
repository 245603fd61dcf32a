/*
 * Offers a choice between two phone numbers passed in as arguments and hands the picked index,
 * with this fragment, to CallClickListener. Each label is a localized caption followed by its
 * number.
 */
package com.project.contactlistdialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

	public class WhichPhoneDialogFragment extends DialogFragment {
		
		FragmentActivity activity;
		
		String cellPhone;
		String otherPhone;
		
		/**
		 * The numbers are kept in the arguments bundle so they survive fragment recreation, and
		 * onCreateDialog reads them back each time.
		 */
		public static WhichPhoneDialogFragment newInstance(String cellPhone, String otherPhone) {
			WhichPhoneDialogFragment wpdf = new WhichPhoneDialogFragment();
			Bundle args = new Bundle();
			args.putString("cellphone", cellPhone);
			args.putString("otherphone", otherPhone);
			wpdf.setArguments(args);
			return wpdf;
		}
		
		@Override
		public Dialog onCreateDialog(Bundle sis) {
			this.activity = this.getActivity();
			
			// The numbers are copied into fields on this fragment, which is the object
			// CallClickListener receives.
			cellPhone = this.getArguments().getString("cellphone");
			// A missing key gives null, which string concatenation shows as the word null in the
			// label.
			otherPhone = this.getArguments().getString("otherphone");
			
			// Item order fixes the index that CallClickListener receives: 0 is the
			// cellphone and 1 is the other phone.
			final CharSequence[] items = {ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Cellphone) + ": " + cellPhone, 
		    		  ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Other_Phone) + ": " + otherPhone};
		      IconAlertDialogBuilder phone2Alert = new IconAlertDialogBuilder(activity);
		      phone2Alert.setTitle(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Which_Phone));
		      phone2Alert.setItems(items, new CallClickListener(this));
		      AlertDialog phone2Dialog = phone2Alert.create();
		      return phone2Dialog;
		      
		}
		
	}
