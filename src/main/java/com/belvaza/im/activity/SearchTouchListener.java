package com.belvaza.im.activity;

import android.view.MotionEvent;
import android.view.View;

/** 记下获得焦点的搜索框所在分组，重新绑定时恢复焦点 */
class SearchTouchListener implements View.OnTouchListener {

    final CatalogTreeAdapter adapter;
    final int groupPosition;

    SearchTouchListener(CatalogTreeAdapter adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            adapter.focusGroupIndex = groupPosition;
        }
        return false;
    }
}
