/*
 * Reacts to the result of a share started from the settings page. On success it shows a toast and
 * submits a ShareRewardRequest with the value 1.
 */
package com.belvaza.ui.activity.mysetting;

import com.belvaza.rest.request.ShareRewardRequest;
import com.belvaza.ui.helper.ShareUtil;
import com.belvaza.ui.widget.ToastHelper;

/**
 * 设置页面分享动作结果回调
 * 
 * @filename: com.belvaza.ui.activity.mysetting.ShareResultCallback.java
 * @description: 回调
 */
class ShareResultCallback implements ShareUtil.OnShareListener {
	
	final SettingAppActivity activity;
	
	
	ShareResultCallback(SettingAppActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		ToastHelper.show(activity, "分享成功");
		new ShareRewardRequest().submit(1);
	}

	@Override
	public void onFailure() {

	}

}
