/*
 * Base activity that adds edge-swipe-to-close through SwipeBackLayout and a slide-out animation
 * when the screen finishes. The isSwipeBack flag ties the two together: while it is set, finish
 * skips the animation.
 */
package com.belvaza.ui.activity;

import android.os.Bundle;

import com.belvaza.ui.common.AppBaseActivity;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * 可从左边缘滑动返回的界面的基类。
 */
public class WXSwipeBackActivity extends AppBaseActivity {
    /** 正在滑动返回：此时关闭界面不再播放退出动画 */
    boolean isSwipeBack;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Attached in onPostCreate, after the subclass has set its content in onCreate, so the
        // layout wraps the finished content.
        SwipeBackLayout layout = new SwipeBackLayout(this);
        layout.attachToActivity(this);
        layout.addSwipeListener(new SwipeBackLogListener(this));
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so that it replaces the exit transition for this finish call.
        if (!isSwipeBack) {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }
}
