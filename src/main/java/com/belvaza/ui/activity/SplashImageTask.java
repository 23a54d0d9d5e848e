/*
 * Runnable that prepares the splash image. It sets the bg_splash drawable on imageView1, makes the
 * image clickable with a SplashImageClickListener bound to this task, and fades it in.
 */
package com.belvaza.ui.activity;

import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.belvaza.enterprise.xnairport.R;

class SplashImageTask implements Runnable {
    final SplashNewActivity activity;
    final String splashUrl;

    SplashImageTask(SplashNewActivity activity, String splashUrl) {
        this.activity = activity;
        this.splashUrl = splashUrl;
    }

    public void run() {
        // Must run on the UI thread after the activity's layout containing imageView1 is set;
        // otherwise findViewById returns null.
        ImageView splashImage = (ImageView) activity
                .findViewById(R.id.imageView1);
        splashImage.setImageResource(R.drawable.bg_splash);
        splashImage.setClickable(true);
        splashImage.setOnClickListener(new SplashImageClickListener(this));
        // The fade goes from transparent (0.0) to opaque (1.0) over 500 ms, and setFillAfter keeps
        // the final opacity instead of snapping back.
        AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
        fadeIn.setDuration(500L);
        fadeIn.setFillAfter(true);
        splashImage.startAnimation(fadeIn);
    }

}
