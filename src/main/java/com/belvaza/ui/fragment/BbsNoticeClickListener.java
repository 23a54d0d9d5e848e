/*
 * Click handler bound to a single notice: each instance keeps the FragmentMessage and the notice
 * it was created for, and a click hands that notice to sendReply.
 */
package com.belvaza.ui.fragment;

import android.view.View;

import com.belvaza.rest.entities.notice.BbsNoticeInfo;

class BbsNoticeClickListener implements View.OnClickListener {
	final FragmentMessage message;
	final BbsNoticeInfo notice;

	BbsNoticeClickListener(FragmentMessage message, BbsNoticeInfo notice) {
		this.message = message;
		this.notice = notice;
	}

	@Override
	public void onClick(View v) {
		message.sendReply(notice);
	}
}
