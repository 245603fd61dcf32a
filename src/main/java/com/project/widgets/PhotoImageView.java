/*
 * A plain ImageView that has only the code constructor, so it is created in code rather than
 * inflated from layout XML.
 */
package com.project.widgets;

import android.content.Context;
import android.widget.ImageView;

/**
 * The view PhotoViewer shows a full-size photo in.
 */
public class PhotoImageView extends ImageView {
	public PhotoImageView(Context context) {
		super(context);
	}
}
