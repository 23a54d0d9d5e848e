// Stand-in for the pull-to-refresh tree list library (not served): an expandable list with a group header view
// (kept, not drawn pinned) and a refresh state.
package com.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

public class IphoneTreeView extends ExpandableListView {
    View headerView;
    boolean refreshing;

    public IphoneTreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderView(View view) {
        headerView = view;
    }

    public void startRefresh() {
        refreshing = true;
    }

    public void stopRefresh() {
        refreshing = false;
    }
}
