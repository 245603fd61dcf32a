/*
 * Button handler that creates a fresh RebootDialog and shows it, ignoring the button index.
 */
package com.project.contactlistdialogs;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

	/**
	 * Closing the release notes with the button opens the reboot dialog, the same as cancelling
	 * them does.
	 */
	class ReleaseNotesCloseListener implements DialogInterface.OnClickListener {
		
		final ReleaseNotesDialogFragment owner;
		
		ReleaseNotesCloseListener(ReleaseNotesDialogFragment owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(DialogInterface dialog, int id) {
	              RebootDialog rebootDialog = RebootDialog.newInstance();
	      		  // Uses the same tag as ReleaseNotesCancelListener, the RebootDialog class name,
	      		  // through the owner activity's support fragment manager.
	      		  rebootDialog.show(owner.getActivity().getSupportFragmentManager(), RebootDialog.class.getName());
	    	  
		}
		
	}
