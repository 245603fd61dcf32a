package com.project.messagerdialogs;

import android.widget.EditText;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.Messager;
import com.project.memoryerrorthree.R;

/**
 * Dialog for choosing the keyboard style.
 */
public class KeyboardStyleDialog extends IconAlertDialogBuilder {
	
	/**
	 * Instantiates a new keyboard style dialog.
	 *
	 * @param activity the activity
	 * @param messageInput the message input
	 * @param mThemeText the theme text value passed to the listener
	 * @param kbStyleSelection the currently selected keyboard style
	 */
	public KeyboardStyleDialog(final Messager activity, EditText messageInput, int mThemeText, int kbStyleSelection) {
		super(activity);
		
		// Item order sets the numbering: 0 is Smiley_Face and 1 is Space_Button. kbStyleSelection
		// must use the same numbering to check the current style.
		CharSequence[] keyboardItems = {ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Smiley_Face),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Space_Button)};
		
		this.setTitle(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Keyboard_Style));
		// mThemeText and messageInput are only passed on to the listener, which acts on the pick.
		this.setSingleChoiceItems(keyboardItems, kbStyleSelection, new KeyboardStyleListener(this, activity, mThemeText, messageInput));

	}
}
