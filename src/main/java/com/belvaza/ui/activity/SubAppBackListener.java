/*
 * Click listener that calls SubAppActivity.goBack on every click; all back handling is in that
 * method.
 */
package com.belvaza.ui.activity;

import android.view.View;

class SubAppBackListener implements View.OnClickListener {
    final SubAppActivity activity;

    SubAppBackListener(SubAppActivity act) {
        this.activity = act;
    }

    public void onClick(View v) {
        this.activity.goBack();
    }

}
