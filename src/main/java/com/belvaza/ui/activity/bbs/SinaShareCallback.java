/*
 * On a successful Sina share, shows a success toast through the owning listener's activity and
 * submits a share reward request with 0.
 */
package com.belvaza.ui.activity.bbs;

import com.belvaza.rest.request.ShareRewardRequest;
import com.belvaza.ui.share.ShareService;
import com.belvaza.ui.widget.ToastHelper;

class SinaShareCallback extends ShareService.ShareCallback
{
	final BbsShareListener owner;

	SinaShareCallback(BbsShareListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void shareSuccess() {
		ToastHelper.show(owner.activity, "分享成功");
		new ShareRewardRequest().submit(0);
	}
}
