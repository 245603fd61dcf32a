package com.project.messagerdialogs;

import android.widget.ImageView;
import android.widget.Toast;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.Messager;
import com.project.memoryerrorthree.R;

/**
 * Dialog for picking a thread background.
 */
public class BackgroundPickerDialog extends IconAlertDialogBuilder {
	
	/**
	 * Instantiates a new background picker dialog.
	 *
	 * @param activity the activity
	 * @param thread the thread view
	 * @param mContactId the contact id
	 * @param mContactBackground the contact background
	 * @param mTheme the theme
	 * @param mPathToBackground the path to the background
	 * @param mImageAdapter the background items
	 */
	public BackgroundPickerDialog(Messager activity, ImageView thread, int mContactId, int mContactBackground, int mTheme, String mPathToBackground, CharSequence[] mImageAdapter) {
		// 6 is the theme value that ThemeChoiceListener stores for its fifth option.
		super(activity);
		
		// Theme 6 has no backgrounds.
		if(mTheme == 6){
			// In this branch no title or items are set, so the builder has nothing to list. The
			// toast shows as soon as the constructor runs.
			Toast.makeText(activity, ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.No_Backgrounds_For_Stock_Theme), Toast.LENGTH_SHORT).show();
		}
		else{
			this.setTitle(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Pick_A_Background));
			// Item positions follow mImageAdapter. The listener also gets the theme, path and
			// thread view so it can apply the pick.
			this.setItems(mImageAdapter, new BackgroundChoiceListener(this, activity, mContactId, thread, mPathToBackground, mTheme));
		}

	}
}
