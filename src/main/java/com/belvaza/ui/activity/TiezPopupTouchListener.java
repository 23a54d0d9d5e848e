/*
 * Touch listener for a popup. On finger lift, it compares the touch's y with the top of the
 * tiezipopupmenu view inside anchorView and dismisses the popup when the touch is above it. It
 * returns true for every event, so the touched view consumes all touches, including those that do
 * not dismiss.
 */
package com.belvaza.ui.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.belvaza.enterprise.xnairport.R;

class TiezPopupTouchListener implements View.OnTouchListener {
    final PopupWindow popupWindow;
    final View anchorView;

    final TestActivity2 activity;

    TiezPopupTouchListener(TestActivity2 activity, View anchorView,
            PopupWindow popupWindow) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.popupWindow = popupWindow;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getTop is relative to the menu's parent and getY to the touched view, so the test holds
        // when both share an origin; for example, with a top of 300, a lift at y 120 dismisses and
        // one at 420 does not.
        int height = anchorView.findViewById(R.id.tiezipopupmenu).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                popupWindow.dismiss();
            }
        }
        return true;
    }

}
