package com.belvaza.ui.fragment;

import com.walkersoft.common.view.XListView;

/** A refresh asks for page 1 again and clears the circle unread count; load-more asks for the next page. */
class NoticeListListener implements XListView.RefreshListener {
	final FragmentMessage message;

	NoticeListListener(FragmentMessage message) {
		this.message = message;
	}

	@Override
	public void onRefresh() {
		message.loadMode = 1;// REFRESH_MODE
		message.currentPage = 1;
		message.clearNoReadCount();
		message.requestNotices();
	}

	@Override
	public void onLoadMore() {
		message.loadMode = 2;// LOAD_MORE_MODE
		message.requestNotices();
	}
}
