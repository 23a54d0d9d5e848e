/*
 * Test screen for a bottom popup menu. Tapping the test button calls showPopup, which inflates a
 * full-screen popup. The popup's touch listener is given both the view and the popup, and both
 * menu items use the same toast listener.
 */
package com.belvaza.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belvaza.enterprise.xnairport.R;

/**
 * 弹出菜单的测试界面：点按钮从底部弹出菜单，点菜单上方关闭。
 */
public class TestActivity2 extends WXSwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test2);
        findViewById(R.id.test_show).setOnClickListener(new TestViewClickListener(this));
    }

    void showPopup(View anchor) {
        View view = getLayoutInflater().inflate(R.layout.popup_tiezi, null);
        // Full width and height with focusable true, so the popup takes every touch and the back
        // key while it is shown.
        PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The listener gets the view and the popup so that it can decide when to dismiss the
        // popup.
        view.setOnTouchListener(new TiezPopupTouchListener(this, view, popup));
        view.findViewById(R.id.popup_copy).setOnClickListener(new TestToastClickListener(this));
        view.findViewById(R.id.popup_report).setOnClickListener(new TestToastClickListener(this));
        // Anchored to the bottom of the window that holds the anchor view, with no offset.
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
