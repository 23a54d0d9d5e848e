/*
 * Swipe-back listener that logs each event and keeps WXSwipeBackActivity.isSwipeBack current.
 * Passing the threshold sets the flag, and every scroll-state change then sets it from the state.
 */
package com.belvaza.ui.activity;

import com.belvaza.utils.AppLogger;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

class SwipeBackLogListener implements SwipeBackLayout.SwipeListener {

    final WXSwipeBackActivity activity;

    SwipeBackLogListener(WXSwipeBackActivity act) {
        this.activity = act;
    }

    @Override
    public void onEdgeTouch(int edgeFlag) {
        AppLogger.debug("--滑动返回--onEdgeTouch "
                + edgeFlag);
    }

    @Override
    public void onScrollOverThreshold() {
        AppLogger.debug("--滑动返回--onScrollOverThreshold ");
        this.activity.isSwipeBack = true;
    }

    @Override
    public void onScrollStateChange(int state, float scrollPercent) {
        AppLogger.debug("--滑动返回--onScrollStateChange " + state
                        + "___" + scrollPercent);
        // State 0 clears the flag and any other value sets it, so a drag that passes the threshold
        // and then returns to state 0 ends with false.
        this.activity.isSwipeBack = state != 0;
    }

}
