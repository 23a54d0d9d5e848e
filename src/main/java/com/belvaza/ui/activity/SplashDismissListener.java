/*
 * Click listener that only dismisses SplashNewActivity's dialog.
 */
package com.belvaza.ui.activity;

import android.view.View;

class SplashDismissListener implements View.OnClickListener {
    final SplashNewActivity activity;

    SplashDismissListener(SplashNewActivity act) {
        this.activity = act;
    }

    public void onClick(View v) {
        this.activity.dialog.dismiss();
    }

}
