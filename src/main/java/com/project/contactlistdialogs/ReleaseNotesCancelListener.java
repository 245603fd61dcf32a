/*
 * Cancel handler that opens a new RebootDialog in the host activity's support fragment manager,
 * tagged with the RebootDialog class name.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

	/**
	 * Cancelling the release notes also leads to the reboot dialog, matching the Close button in
	 * ReleaseNotesCloseListener.
	 */
	class ReleaseNotesCancelListener implements DialogInterface.OnCancelListener {
		
		final ReleaseNotesDialogFragment owner;
		
		ReleaseNotesCancelListener(ReleaseNotesDialogFragment owner) {
			this.owner = owner;
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			RebootDialog rebootDialog = RebootDialog.newInstance();
  		  	// The activity is read from owner at cancel time. The tag lets the fragment manager
  		  	// find this dialog by name.
  		  	rebootDialog.show(owner.getActivity().getSupportFragmentManager(), RebootDialog.class.getName());
		}
		
	}
