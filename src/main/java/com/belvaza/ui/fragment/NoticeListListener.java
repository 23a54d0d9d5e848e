/*
 * Pull-to-refresh and load-more hooks for FragmentMessage's list; both set loadMode and then call
 * requestNotices.
 */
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
		message.loadMode = FragmentMessage.REFRESH_MODE;
		// Reset before the request, so page 1 is the one asked for.
		message.currentPage = 1;
		message.clearNoReadCount();
		message.requestNotices();
	}

	@Override
	public void onLoadMore() {
		message.loadMode = FragmentMessage.LOAD_MORE_MODE;
		// currentPage is left as NoticeListCallback last advanced it.
		message.requestNotices();
	}
}
