// Stand-in for the ultra-pull-to-refresh library (not served): a frame whose downward pull starts a refresh
// when its PtrHandler allows it; refreshComplete() ends it.
package com.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class PtrFrameLayout extends FrameLayout {
    private PtrHandler handler;
    private boolean refreshing;
    private float downY;

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPtrHandler(PtrHandler handler) {
        this.handler = handler;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void refreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && ev.getY() - downY > 150 && !refreshing
                && handler != null && handler.checkCanDoRefresh(this, getChildAt(0), null)) {
            refreshing = true;
            handler.onRefreshBegin(this);
        }
        return super.dispatchTouchEvent(ev);
    }
}
