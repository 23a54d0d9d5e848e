/*
 * Animation listener that finishes SubAppActivity when the animation it is attached to ends, so
 * the screen closes only after the animation plays; start and repeat are ignored.
 */
package com.belvaza.ui.activity;

import android.view.animation.Animation;

class SubAppAnimationEndListener implements Animation.AnimationListener {
    final SubAppActivity activity;

    SubAppAnimationEndListener(SubAppActivity act) {
        this.activity = act;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.finish();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

}
