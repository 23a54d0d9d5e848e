// Stand-in for the pull-to-refresh tree list library (not served): an expandable list; the pinned group header and
// the refresh indicator are not drawn.
package com.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

public class IphoneTreeView extends ExpandableListView {

    public IphoneTreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderView(View view) {
    }

    public void startRefresh() {
    }

    public void stopRefresh() {
    }
}
