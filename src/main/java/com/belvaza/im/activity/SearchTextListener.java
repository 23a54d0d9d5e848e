/*
 * Passes every text change from the search view straight to the activity's searchFriends,
 * unchanged, keeping no state of its own.
 */
package com.belvaza.im.activity;

import com.belvaza.ui.widget.SearchView;

/**
 * @description：搜索监听
 */
class SearchTextListener implements SearchView.OnSearchTextChangedListener {
    final CgroupCreateActivity activity;

    SearchTextListener(CgroupCreateActivity context) {
        activity = context;
    }

    @Override
    public void onSearchTextChanged(String text) {
        activity.searchFriends(text);
    }
}
