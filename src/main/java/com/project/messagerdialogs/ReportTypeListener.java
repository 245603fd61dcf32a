/*
 * Picks between the sent-report and delivery-report dialogs for ReportTypeDialog, reading its
 * contactId, sentReports, deliveryReports and activity fields when the click arrives.
 */
package com.project.messagerdialogs;

import android.content.DialogInterface;

/**
 * Index 0 opens the sent reports dialog and index 1 the delivery reports dialog, each seeded with
 * the owner's current value. Other indexes only dismiss.
 */
class ReportTypeListener implements DialogInterface.OnClickListener {
	ReportTypeListener(ReportTypeDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismissed before the switch, so the chosen dialog does not open over this list.
		dialog.dismiss();
		switch (which) {
		case 0:
			// The class name serves as the fragment tag.
			SentReportsDialogFragment.newInstance(this.owner.contactId,
					this.owner.sentReports).show(
					this.owner.activity.getSupportFragmentManager(),
					SentReportsDialogFragment.class.getName());
			break;
		case 1:
			DeliveryReportDialog.newInstance(this.owner.contactId,
					this.owner.deliveryReports).show(
					this.owner.activity.getSupportFragmentManager(),
					DeliveryReportDialog.class.getName());
			break;
		}

	}

	/**
	 * The owning dialog. Its fields are read at click time, not copied here.
	 */
	final ReportTypeDialog owner;
}
