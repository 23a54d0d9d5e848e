// Stand-in for the ultra-pull-to-refresh library (not served): a downward pull starts a refresh when the PtrHandler allows it.
package com.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class PtrFrameLayout extends FrameLayout {
    private PtrHandler handler;
    private float downY;

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPtrHandler(PtrHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passes null as the header after a fixed 150 px pull; the library passes its header view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && ev.getY() - downY > 150
                && handler.checkCanDoRefresh(this, getChildAt(0), null)) {
            handler.onRefreshBegin(this);
        }
        return super.dispatchTouchEvent(ev);
    }
}
