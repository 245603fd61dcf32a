/*
 * Shows one image from the app's files directory: onCreate sets the layout and starts
 * LoadPhotoTask, which calls resolveFilePath and stores any load failure in loadError.
 */
package com.project.memoryerrorthree;

import android.content.Context;
import android.os.Bundle;

import com.project.memoryerrorthree.base.BaseFragmentActivity;

public class PhotoViewer extends BaseFragmentActivity {
	Throwable loadError;

	/**
	 * Keeps only the last path segment. For example, "a/b/pic.jpg" becomes filesDir + "/pic.jpg",
	 * and "dir/" becomes filesDir + "/dir" because split drops trailing empty strings; null gives
	 * null.
	 */
	String resolveFilePath(Context context, String initialPath) {
		String filePath;
		if (initialPath != null && initialPath.contains("/")) {
			String[] path = initialPath.split("/");
			filePath = context.getFilesDir() + "/" + path[path.length - 1];
		} else {
			if (initialPath != null) {
				filePath = context.getFilesDir() + "/" + initialPath;
			} else {
				filePath = null;
			}
		}
		return filePath;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewer);
		LoadPhotoTask photoTask = new LoadPhotoTask(this);
		photoTask.execute(new Void[0]);
	}

}
