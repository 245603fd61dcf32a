/*
 * Animation listener that sets its view to GONE when the animation ends, so the view stays in
 * place while it animates and then drops out of layout.
 */
package com.project.memoryerrorthree;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the target view once the animation has ended.
 */
class HideOnAnimationEndListener implements Animation.AnimationListener {

    private final View view;

    HideOnAnimationEndListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
