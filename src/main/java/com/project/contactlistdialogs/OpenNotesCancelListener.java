package com.project.contactlistdialogs;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

	/**
	 * Cancelling the release notes also leads to the reboot dialog, matching the Close button in
	 * OpenNotesClickListener.
	 */
	class OpenNotesCancelListener implements DialogInterface.OnCancelListener {
		
		final ReleaseNotesDialogFragment owner;
		
		OpenNotesCancelListener(ReleaseNotesDialogFragment owner) {
			this.owner = owner;
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			RebootDialog rebootDialog = RebootDialog.newInstance();
  		  	rebootDialog.show(((FragmentActivity)owner.getActivity()).getSupportFragmentManager(), RebootDialog.class.getName());
		}
		
	}
