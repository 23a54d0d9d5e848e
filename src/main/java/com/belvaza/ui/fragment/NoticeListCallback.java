/*
 * Receives one page of BbsNoticeInfo for FragmentMessage and hands it over as a mutable list. It
 * then advances currentPage and sets load-more. closeUI ends the list's loading state.
 */
package com.belvaza.ui.fragment;

import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.remote.support.TextTaskCallback;
import com.belvaza.rest.entities.notice.BbsNoticeInfo;

import java.util.ArrayList;
import java.util.Arrays;

/** One page of notices; load-more stays on while pages come back full. */
class NoticeListCallback extends TextTaskCallback {
	final FragmentMessage message;

	NoticeListCallback(FragmentMessage message) {
		this.message = message;
	}

	@Override
	public void closeUI() {
		message.finishLoading();
	}

	@Override
	protected void success(Object data) {
		BbsNoticeInfo[] notices = (BbsNoticeInfo[]) data;
		message.onNoticesLoaded(new ArrayList<BbsNoticeInfo>(Arrays.asList(notices)));
		// Advanced only on success, so a failed load-more asks for the same page again.
		message.currentPage++;
		// Page size is 20: a page of 20 notices keeps load-more on, a page of 13 turns it off.
		message.listView.setPullLoadEnable(notices.length >= 20);
	}

	@Override
	protected ResponseData<BbsNoticeInfo[]> createResponseData(String jsonData) {
		return new ResponseData<BbsNoticeInfo[]>(BbsNoticeInfo[].class);
	}
}
