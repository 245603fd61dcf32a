/*
 * Alert dialog builder that preloads the app logo as its icon, unless a caller sets another.
 */
package com.project.messagerdialogs;

import android.app.AlertDialog;
import android.support.v4.app.FragmentActivity;

import com.project.memoryerrorthree.R;

public class IconAlertDialogBuilder extends AlertDialog.Builder {

	public IconAlertDialogBuilder(FragmentActivity activity) {
		super(activity);

		setIcon(R.drawable.logo);
	}
}
