// Stand-in for the walkersoft common library: a ListView with pull-to-refresh at the top (drag down, or
// startRefresh()) and load-more at the bottom (reaching the end, or a tap on the footer).
package com.walkersoft.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface RefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface BackPressListener {
        /** true when the back press was handled. */
        boolean onBackPress();
    }

    private final TextView header;
    private final TextView footer;
    private RefreshListener listener;
    private BackPressListener backPressListener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loading;
    private String refreshTime = "";
    private float downY = -1;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new TextView(context);
        header.setPadding(0, 20, 0, 20);
        header.setGravity(android.view.Gravity.CENTER);
        header.setVisibility(GONE);
        addHeaderView(header, null, false);
        footer = new TextView(context);
        footer.setPadding(0, 20, 0, 20);
        footer.setGravity(android.view.Gravity.CENTER);
        footer.setOnClickListener(v -> loadMore());
        addFooterView(footer, null, false);
        setPullLoadEnable(false);
        setOnScrollListener(this);
    }

    public void setXListViewListener(RefreshListener l) {
        listener = l;
    }

    public void setBackPressListener(BackPressListener l) {
        backPressListener = l;
    }

    /** Asks the back-press listener; true when it handled the press. */
    public boolean handleBackPress() {
        return backPressListener != null && backPressListener.onBackPress();
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footer.setVisibility(enable ? VISIBLE : GONE);
        footer.setText(enable ? "查看更多" : "");
    }

    public void setFooterHint(String hint) {
        footer.setVisibility(VISIBLE);
        footer.setText(hint);
    }

    public void setRefreshTime(String time) {
        refreshTime = time;
    }

    public void startRefresh() {
        if (!pullRefreshEnable || refreshing) {
            return;
        }
        refreshing = true;
        header.setText("正在刷新...  上次更新：" + refreshTime);
        header.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void stopRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void stopLoadMore() {
        loading = false;
        if (pullLoadEnable) {
            footer.setText("查看更多");
        }
    }

    private void loadMore() {
        if (pullLoadEnable && !loading && !refreshing && listener != null) {
            loading = true;
            footer.setText("正在加载...");
            listener.onLoadMore();
        }
    }

    /** The finger-down point, also when a row takes the touch. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && downY >= 0) {
            if (getFirstVisiblePosition() == 0 && ev.getRawY() - downY > 150) {
                startRefresh();
            }
            downY = -1;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // a scroll that stops at the end loads more
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
    }
}
