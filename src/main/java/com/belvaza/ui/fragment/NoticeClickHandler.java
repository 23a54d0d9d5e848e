/*
 * Adapter listener that passes the tapped BbsNoticeInfo, together with its list position, to
 * FragmentMessage.showReplyDialog.
 */
package com.belvaza.ui.fragment;

import com.belvaza.rest.entities.notice.BbsNoticeInfo;
import com.belvaza.ui.activity.message.MessageAdapter;

/** A tap on a notice opens the reply box for it. */
class NoticeClickHandler implements MessageAdapter.NoticeClickListener {
	final FragmentMessage message;

	NoticeClickHandler(FragmentMessage message) {
		this.message = message;
	}

	@Override
	public void onNoticeClick(BbsNoticeInfo info, int position) {
		message.showReplyDialog(info, position);
	}
}
