/*
 * Click listener that passes the clicked view to TestActivity2.showPopup.
 */
package com.belvaza.ui.activity;

import android.view.View;

class TestViewClickListener implements View.OnClickListener {
    final TestActivity2 activity;

    TestViewClickListener(TestActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPopup(v);
    }
}
