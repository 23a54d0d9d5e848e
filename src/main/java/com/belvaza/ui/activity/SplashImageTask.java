package com.belvaza.ui.activity;

import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.belvaza.enterprise.xnairport.R;

/**
 * Shows the default splash drawable and makes it clickable. It touches views, so it must run on
 * the UI thread.
 */
class SplashImageTask implements Runnable {
    final SplashNewActivity activity;
    final String splashUrl;

    SplashImageTask(SplashNewActivity activity, String splashUrl) {
        this.activity = activity;
        this.splashUrl = splashUrl;
    }

    public void run() {
        ImageView localImageView = (ImageView) activity
                .findViewById(R.id.imageView1);
        localImageView.setImageResource(R.drawable.bg_splash);
        localImageView.setClickable(true);
        localImageView.setOnClickListener(new SplashImageClickListener(this));
        // Fades in over 500 ms, and fill-after keeps the image opaque afterwards.
        AlphaAnimation localAlphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        localAlphaAnimation.setDuration(500L);
        localAlphaAnimation.setFillAfter(true);
        localImageView.startAnimation(localAlphaAnimation);
    }

}
