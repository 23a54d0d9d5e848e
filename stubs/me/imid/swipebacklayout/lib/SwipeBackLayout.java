// Stand-in for the swipebacklayout library (not served): dragging from the left edge slides the screen away and closes it.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeBackLayout extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int EDGE_LEFT = 1;
    private static final float THRESHOLD = 0.3f;

    public interface SwipeListener {
        void onScrollStateChange(int state, float scrollPercent);

        void onEdgeTouch(int edgeFlag);

        void onScrollOverThreshold();
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private Activity activity;
    private float downX;
    private boolean dragging;
    private boolean overThreshold;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    /** Puts the activity's content inside this layout. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                && event.getX() < 20 * getResources().getDisplayMetrics().density) {
            downX = event.getX();
            dragging = true;
            overThreshold = false;
            for (SwipeListener l : listeners) {
                l.onEdgeTouch(EDGE_LEFT);
            }
        }
        return dragging && event.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return false;
        }
        float percent = Math.min(1, Math.max(0, event.getX() - downX) / Math.max(1, getWidth()));
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            getChildAt(0).setTranslationX(percent * getWidth());
            for (SwipeListener l : listeners) {
                l.onScrollStateChange(STATE_DRAGGING, percent);
            }
            if (!overThreshold && percent >= THRESHOLD) {
                overThreshold = true;
                for (SwipeListener l : listeners) {
                    l.onScrollOverThreshold();
                }
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            if (overThreshold && action == MotionEvent.ACTION_UP) {
                activity.finish();
            } else {
                getChildAt(0).setTranslationX(0);
                for (SwipeListener l : listeners) {
                    l.onScrollStateChange(STATE_IDLE, 0);
                }
            }
        }
        return true;
    }
}
