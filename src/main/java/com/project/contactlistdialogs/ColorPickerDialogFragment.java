/*
 * Builds a three-item list dialog titled by the font_color_picker string and passes the picked
 * index, with this fragment, to ColorPickerOptionsListener. The Action callback travels in the
 * arguments bundle and is read back in onCreateDialog before the list is built.
 */
package com.project.contactlistdialogs;

import afzkl.development.mColorPicker.ColorPickerDialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;
import com.project.memoryerrorthree.base.Action;

	public class ColorPickerDialogFragment extends DialogFragment {
		
		FragmentActivity activity;
		
		ColorPickerDialog colorPicker;
		
		Action callback;
		
		public static ColorPickerDialogFragment newInstance(Action callback) {
			ColorPickerDialogFragment cpdf = new ColorPickerDialogFragment();
			Bundle args = new Bundle();
			// The callback is stored as a Serializable in the arguments bundle, which the
			// framework keeps when it recreates the fragment.
			args.putSerializable("update_contact_list_callback", callback);
			cpdf.setArguments(args);
			return cpdf;
		}
		
		@Override
		public Dialog onCreateDialog(Bundle sis) {
			this.activity = getActivity();
			
			this.callback = (Action) this.getArguments().getSerializable("update_contact_list_callback");
			
			IconAlertDialogBuilder bb = new IconAlertDialogBuilder(activity);
			bb.setTitle(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.font_color_picker));
			// Index 0 is regular colors, 1 is new-message colors and 2 is set default; these are
			// the indices the listener receives.
			CharSequence[] items = {ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.regular_colors), 
					ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.new_message_colors),
					ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.set_default)
					};
			bb.setItems(items, new ColorPickerOptionsListener(this));
			AlertDialog dialog = bb.create();
			return dialog;
			
		}
		
	}
