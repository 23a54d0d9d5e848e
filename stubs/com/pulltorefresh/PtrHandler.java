// Stand-in for the ultra-pull-to-refresh library (not served): whether a pull may refresh, and its start.
package com.pulltorefresh;

import android.view.View;

public interface PtrHandler {
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
