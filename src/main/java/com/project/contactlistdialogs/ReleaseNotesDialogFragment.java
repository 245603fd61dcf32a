/*
 * Shows a fixed, hard-coded release-notes message under a localized title, with one Close button.
 * The body is built from literal paragraphs each time onCreateDialog runs, and both ways of
 * leaving the dialog hand this fragment to a release-notes listener.
 */
package com.project.contactlistdialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

	public class ReleaseNotesDialogFragment extends DialogFragment {
		
		/**
		 * Takes no arguments, because every value shown is either fixed in code or read from
		 * resources.
		 */
		public static ReleaseNotesDialogFragment newInstance() {
			return new ReleaseNotesDialogFragment();
		}
		
		@Override
		public Dialog onCreateDialog(Bundle sis) {
			IconAlertDialogBuilder releaseBuilder = new IconAlertDialogBuilder(getActivity());
    		releaseBuilder.setTitle(ResourcesHolder.getInstance(getActivity().getApplicationContext()).resources.getString(R.string.New_In_This_Update));
    		// Paragraphs are appended in display order and each ends in two newlines, so the
    		// message shows a blank line between them; unlike the title and the button, this text
    		// does not come from resources and is not localized.
    		StringBuilder updateText = new StringBuilder();
    		updateText.append("2/18/12 7:30 PM-EST\n\n");
    		updateText.append("New Updates: 1\n\n");
    		updateText.append("1220) Reverted split incoming sms\n\n");	
    		updateText.append("Notes:\n\n");
    		updateText.append("For everyones knowledge if you uninstall an Android app it erases all data contained in that app. " +
    				"do consider using the BACKUP feature in Shady's main settings, before " + 
    				"uninstalling Shady, to prevent loosing all your data\n\n");
    		updateText.append("For users sensitive to Shady's updates, and it showing in the installed apps list on the market, please install \"App Locker 2 - Fake Crash\" " +
    				"and use it to lock the market! " +
    				"I will publish updates when something needs to change, unlike carriers and " +
    				"other developers I don't hold anything back. " +
    				"You will always get the latest and greatest tweaks and features to your Shady software in a timely fashion!\n\n");
    		updateText.append("Please diable \"auto update\" for Shady in the Market." +
    				" After Shady is updated the background filters are DISABLED automatically by Android, " +
    				"and are only re-enabled when you either open the application, or reboot the phone. " +
    				"I highly recommend updating Shady manually because of this!\n\n");
    		updateText.append("Create a full backup every once in a while in the main settings. " +
    				"The backup contains everything, all SMS/MMS/Call, contact, " +
    				"contact photos, and all settings data\n\n");
    		updateText.append("Auto Killer Memory Optimizer is the preferred FREE app to " +
    				"significantly improve device performance\n\n");
    		updateText.append("Sprint does not support message received notifications, " +
    				"therefore for your Sprint contacts the bar will always remain red. I think T-Mobile contacts also\n\n");
    		updateText.append("I thank everyone for their patience with occasional bugs, and " +
    				"as always look forward to consistent updates, upgrades, and the best support on the market\n\n" +
    				"Email anytime,\nSam");
    		// toString is taken after the last append, so a paragraph added below this line would
    		// not appear.
    		releaseBuilder.setMessage(updateText.toString());
    		// Cancel goes through ReleaseNotesCancelListener and Close through
    		// ReleaseNotesCloseListener, and both show the reboot dialog. Removing either listener
    		// would let that path skip it.
    		releaseBuilder.setOnCancelListener(new ReleaseNotesCancelListener(this));
    		releaseBuilder.setPositiveButton(ResourcesHolder.getInstance(getActivity().getApplicationContext()).resources.getString(R.string.Close), 
    				new ReleaseNotesCloseListener(this));
    		// create only builds the dialog; the DialogFragment shows what onCreateDialog returns
    		// and rebuilds it, text included, when the fragment is recreated.
    		AlertDialog releaseDialog = releaseBuilder.create();
    		return releaseDialog;
		}

		// The fragment makes itself the dialog's cancel listener, replacing the builder's, so a
		// cancel is passed on here.
		@Override
		public void onCancel(DialogInterface dialog) {
			// A new listener is built on each cancel and given the same dialog the framework
			// passed in, so cancelling reaches the same listener type the builder was given.
			new ReleaseNotesCancelListener(this).onCancel(dialog);
		}
		
	}
