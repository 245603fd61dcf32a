/*
 * AlertDialog builder that sets the app logo as the icon at construction, so dialogs built with it
 * need not set one.
 */
package com.project.contactlistdialogs;

import android.app.Activity;
import android.app.AlertDialog;

import com.project.memoryerrorthree.R;

public class IconAlertDialogBuilder extends AlertDialog.Builder {
	public IconAlertDialogBuilder(Activity activity) {
		super(activity);
		
		setIcon(R.drawable.logo);
	}
}
