/*
 * Slide-in animation that moves the view from one full height of itself below its place up to its
 * normal position. It runs for 300 ms at constant speed, with the window detached from any
 * wallpaper while it runs.
 */
package com.project.contactlistdialogs;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

class SlideAnimation extends TranslateAnimation {
	
	final ContactMenuDialog owner;
	
	public SlideAnimation(ContactMenuDialog dialog) {
		super(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		
		owner = dialog;
		setDuration(300);
		setDetachWallpaper(true);
		setInterpolator(new LinearInterpolator());
	}
}
