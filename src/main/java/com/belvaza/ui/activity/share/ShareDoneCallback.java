/*
 * On a finished share, shows a success toast on the share activity and closes it. Only
 * shareSuccess is overridden here.
 */
package com.belvaza.ui.activity.share;

import com.belvaza.ui.share.ShareService;
import com.belvaza.ui.widget.ToastHelper;

/** 分享成功：提示后关闭分享页 */
class ShareDoneCallback extends ShareService.ShareCallback {
	final ShareActivity activity;

	ShareDoneCallback(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void shareSuccess() {
		ToastHelper.show(activity, "分享成功");
		activity.finish();
	}
}
