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

    public interface SwipeListener {
        void onScrollStateChange(int state, float scrollPercent);

        void onEdgeTouch(int edgeFlag);

        void onScrollOverThreshold();
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private Activity activity;
    private float downX = -1;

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
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX() < 20 * getResources().getDisplayMetrics().density ? event.getX() : -1;
            for (SwipeListener l : listeners) {
                if (downX >= 0) {
                    l.onEdgeTouch(1);
                }
            }
        }
        return downX >= 0 && event.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    /** Past 30% of the width a release closes the screen; otherwise it slides back (state 0). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (downX < 0 || action == MotionEvent.ACTION_DOWN) {
            return downX >= 0;
        }
        float percent = Math.max(0, event.getX() - downX) / Math.max(1, getWidth());
        boolean move = action == MotionEvent.ACTION_MOVE;
        boolean over = percent >= 0.3f;
        // A release snaps the content back at once, unlike the library, which animates it in a
        // settling state (2) and finishes the activity only after it has slid out.
        getChildAt(0).setTranslationX(move ? percent * getWidth() : 0);
        for (SwipeListener l : listeners) {
            // This fires on every event past 30%, unlike the library, which fires it once per
            // crossing.
            if (over) {
                l.onScrollOverThreshold();
            }
            if (move || !over) {
                l.onScrollStateChange(move ? 1 : 0, move ? percent : 0);
            }
        }
        if (!move) {
            downX = -1;
            if (over) {
                activity.finish();
            }
        }
        return true;
    }
}
