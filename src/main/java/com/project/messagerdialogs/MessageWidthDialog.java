/*
 * Shows a single-choice list of two message widths, Short and Full, for one contact, with the
 * current setting checked. The factory stores its values in the fragment arguments, which
 * onCreateDialog reads back into fields of the fragment that FullWidthOptionListener receives.
 */
package com.project.messagerdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

public class MessageWidthDialog extends DialogFragment {
	int contactId;
	private int fullWidth;
	
	FragmentActivity activity;
	
	public static MessageWidthDialog newInstance(int contactId, int fullWidth) {
		MessageWidthDialog dialog = new MessageWidthDialog();
		
		//do bundle stuff
		Bundle args = new Bundle();
		
		//add any parameters here
		args.putInt("contact_id", contactId);
		args.putInt("full_width", fullWidth);
		
		//we pass the parameters by setting our arguments
		dialog.setArguments(args);
		
		return dialog;
	}
	
	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {     	
		activity = getActivity();
		
		contactId = getArguments().getInt("contact_id");
		fullWidth = getArguments().getInt("full_width");
		
		CharSequence[] text = {
				ResourcesHolder.getInstance(activity.getApplicationContext())
				.resources.getString(R.string.Short),
				ResourcesHolder.getInstance(activity.getApplicationContext())
				.resources.getString(R.string.Full),
		};
		
		final IconAlertDialogBuilder builder = new IconAlertDialogBuilder(activity);

		builder.setTitle(ResourcesHolder
        		.getInstance(activity.getApplicationContext()).resources
        		.getString(R.string.Message_Width));
		
		// fullWidth is used as the checked index, so 0 marks Short and 1 marks Full; the indexes
		// follow the order of the text array.
		builder.setSingleChoiceItems(text, fullWidth, new FullWidthOptionListener(this));
	
		return builder.create();
    }
}
