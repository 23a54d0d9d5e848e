/*
 * Click listener that shows a short "---" toast on every click; the switch on the view id has only
 * a default branch that returns, so every view is treated alike.
 */
package com.belvaza.ui.activity;

import android.view.View;
import android.widget.Toast;

class TestToastClickListener implements View.OnClickListener {
    final TestActivity2 activity;

    TestToastClickListener(TestActivity2 activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Toast.makeText(activity.getApplicationContext(), "---",
                Toast.LENGTH_SHORT).show();
        switch (v.getId()) {
        default:
            return;
        }
    }

}
