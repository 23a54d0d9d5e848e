/*
 * On a successful share, shows a success toast on the note detail activity and submits a share
 * reward request with argument 0.
 */
package com.belvaza.ui.activity.bbs;

import com.belvaza.rest.request.ShareRewardRequest;
import com.belvaza.ui.share.ShareService;
import com.belvaza.ui.widget.ToastHelper;

/**
 * 分享成功的回调函数
 */
class ActivityShareCallback extends ShareService.ShareCallback {
	final BbsNoteDetailActivity activity;
	
	ActivityShareCallback(BbsNoteDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void shareSuccess() {
		ToastHelper.show(activity, "分享成功");
		new ShareRewardRequest().submit(0);
	}
}
