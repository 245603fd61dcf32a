package com.project.contactlistdialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

/**
 * Dialog asking the user to reboot. Both cancelling and the Close button are handled by the
 * RebootCloseListener and RebootCancelListener, bound to this fragment.
 */
public class RebootDialog extends DialogFragment {

	public static RebootDialog newInstance() {
		return new RebootDialog();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		IconAlertDialogBuilder builder = new IconAlertDialogBuilder(getActivity());

		builder.setTitle(ResourcesHolder.getInstance(getActivity().getApplicationContext())
				.resources.getString(R.string.Reboot_Your_Phone));
		builder.setMessage(ResourcesHolder.getInstance(getActivity().getApplicationContext())
				.resources.getString(R.string.Reboot_Your_Phone_Message));
		builder.setOnCancelListener(new RebootCancelListener(this));
		builder.setPositiveButton(ResourcesHolder.getInstance(getActivity().getApplicationContext())
				.resources.getString(R.string.Close), new RebootCloseListener(this));
		return builder.create();
	}

	// The fragment makes itself the dialog's cancel listener, replacing the builder's, so a
	// cancel is passed on here.
	@Override
	public void onCancel(DialogInterface dialog) {
		new RebootCancelListener(this).onCancel(dialog);
	}

}
