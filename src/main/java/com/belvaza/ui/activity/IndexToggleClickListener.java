/*
 * Click listener for a two-state toggle. Each click swaps the image between the left and right
 * selected drawables and inverts IndexActivity.toggleRightSelected. The flag and the image stay in
 * step as long as only this listener changes them.
 */
package com.belvaza.ui.activity;

import android.view.View;
import android.widget.ImageView;

import com.belvaza.enterprise.xnairport.R;

class IndexToggleClickListener implements View.OnClickListener {
    final ImageView imageView;
    final IndexActivity activity;

    IndexToggleClickListener(IndexActivity act, ImageView imgView) {
        this.activity = act;
        this.imageView = imgView;
    }

    public void onClick(View v) {
        // Example: starting from false, a click shows the right drawable and sets true; the next
        // click shows the left drawable and sets false.
        if (this.activity.toggleRightSelected) {
            imageView.setImageDrawable(activity.getResources().getDrawable(
                    R.drawable.icon_togger_select_left));
            this.activity.toggleRightSelected = false;
        } else {
            imageView.setImageDrawable(activity.getResources().getDrawable(
                    R.drawable.icon_togger_select_right));
            this.activity.toggleRightSelected = true;
        }
    }

}
