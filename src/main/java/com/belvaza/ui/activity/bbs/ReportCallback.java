/*
 * Handles the reply to a report request for a note or a reply. The reply is parsed as the default
 * response, and success only shows a toast.
 */
package com.belvaza.ui.activity.bbs;

import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.remote.support.TextTaskCallback;
import com.belvaza.rest.entities.DefaultResponseData;

/**
 * 举报笔记或回复的回调。
 */
class ReportCallback extends TextTaskCallback
{
	final BbsNoteDetailActivity activity;

	ReportCallback(BbsNoteDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	protected ResponseData<?> createResponseData(String text)
	{
		// No specific result type is needed, so the default response is used.
		return new DefaultResponseData();
	}

	@Override
	protected void success(Object result)
	{
		activity.showToastMessage("举报成功");
	}
}
