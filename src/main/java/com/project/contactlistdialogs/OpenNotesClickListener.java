package com.project.contactlistdialogs;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

	/**
	 * Closing the release notes with the button opens the reboot dialog, the same as cancelling
	 * them does.
	 */
	class OpenNotesClickListener implements DialogInterface.OnClickListener {
		
		final ReleaseNotesDialogFragment owner;
		
		OpenNotesClickListener(ReleaseNotesDialogFragment owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(DialogInterface dialog, int id) {
	              RebootDialog rebootDialog = RebootDialog.newInstance();
	      		  rebootDialog.show(((FragmentActivity)owner.getActivity()).getSupportFragmentManager(), RebootDialog.class.getName());
	    	  
		}
		
	}
