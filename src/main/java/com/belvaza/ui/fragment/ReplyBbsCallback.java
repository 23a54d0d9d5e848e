/*
 * Callback for a bulletin-board reply request: on success it shows a short confirmation toast and
 * dismisses FragmentMessage's reply dialog.
 */
package com.belvaza.ui.fragment;

import android.widget.Toast;

import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.remote.support.TextProgressTaskCallback;
import com.belvaza.rest.entities.bbs.ReplyBbsResponseData;
import com.belvaza.rest.entities.bbs.ReplyBbsResult;

class ReplyBbsCallback extends TextProgressTaskCallback {
	final FragmentMessage message;

	ReplyBbsCallback(FragmentMessage message) {
		this.message = message;
	}

	@Override
	protected void success(Object data) {
		showReplyResult((ReplyBbsResult) data);
	}

	protected void showReplyResult(ReplyBbsResult result) {
		// The ReplyBbsResult itself is not read; only the fact of success matters.
		Toast.makeText(getContext(), "回复成功", Toast.LENGTH_SHORT).show();
		message.replyDialog.dismiss();
	}

	@Override
	protected ResponseData<ReplyBbsResult> createResponseData(String jsonData) {
		// Each response is read into a new ReplyBbsResponseData.
		return new ReplyBbsResponseData();
	}
}
