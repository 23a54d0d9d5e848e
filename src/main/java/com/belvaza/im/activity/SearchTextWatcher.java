package com.belvaza.im.activity;

import android.text.Editable;
import android.text.TextWatcher;

/** 搜索文字保存到 adapter 并按它过滤通讯录 */
class SearchTextWatcher implements TextWatcher {

    final CatalogTreeAdapter adapter;

    SearchTextWatcher(CatalogTreeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        adapter.searchText = s.toString();
        adapter.getFilter().filter(s);
    }
}
