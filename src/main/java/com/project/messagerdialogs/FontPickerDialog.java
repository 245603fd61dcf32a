/*
 * Presents the messager fonts as a list whose rows TypefaceListAdapter draws, and passes taps to
 * FontSelectListener. There are 26 entries: Stock followed by Custom 1 to Custom 25. newInstance
 * stores the current font index and the contact id in the arguments. onCreateDialog restores them,
 * with the host activity, into package-visible fields, and the adapter and listener reach those
 * fields through this fragment.
 */
package com.project.messagerdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.Messager;
import com.project.memoryerrorthree.R;

public class FontPickerDialog extends DialogFragment {
	
	/**
	 * Uses the same numbering as the list positions built below, because FontSelectListener stores
	 * the tapped position as the font: 0 is Stock and n is Custom n.
	 */
	int font = 0;
	int contactId = 0;
	
	FragmentActivity activity = null;

	/**
	 * Both values travel in the arguments bundle so a recreated fragment still has them. The keys
	 * "font" and "contactId" must match the ones read in onCreateDialog.
	 */
	public static FontPickerDialog newInstance(int font, int contactId) {
		FontPickerDialog dialogFragment = new FontPickerDialog();
	    Bundle args = new Bundle();
	    args.putInt("font", font);
	    args.putInt("contactId", contactId);
	    dialogFragment.setArguments(args);
	    return dialogFragment;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The cast requires the host to be a Messager; any other activity throws
		// ClassCastException here. The field itself keeps the wider FragmentActivity type.
		activity = (Messager) getActivity();
		
		font = getArguments().getInt("font");
		contactId = getArguments().getInt("contactId");
		String[] values = null;
		
		IconAlertDialogBuilder builder = new IconAlertDialogBuilder(activity);
		builder.setTitle(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Messager_Font));
		
        // The order of this array fixes the meaning of every stored font value. Tapping Custom_3,
        // at position 3, saves Font = 3. Reordering or inserting labels would change which entry a
        // previously saved number selects.
        values = new String[] {ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Stock),
        		ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_1),
        		ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_2),
        		ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_3),
        		ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_4),
        		ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_5),
        		ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_6),
        		ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_7),
        		ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_8),
        		ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_9),
        		ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_10),
        		ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_11),
        		ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_12),
        		ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_13),
        		ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_14),
        		ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_15),
        		ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_16),
        		ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_17),
        		ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_18),
        		ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_19),
        		ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_20),
        		ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_21),
        		ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_22),
        		ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_23),
        		ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_24),
        		ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_25)};
        // The adapter receives this fragment, not only the activity, along with the built-in
        // single-line row layout and the 26 labels.
        TypefaceListAdapter adapter = new TypefaceListAdapter(this, android.R.layout.simple_list_item_1, values);
        // With setAdapter, the listener receives the tapped row's position as its "which"
        // argument.
        builder.setAdapter(adapter, new FontSelectListener(this));
		
		return builder.create();
	}
}
