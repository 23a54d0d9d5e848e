/*
 * Result callback for leaving a group: a failure toasts the SDK's description and keeps the
 * screen, while success toasts and closes the activity.
 */
package com.belvaza.imnew.activity;

import com.tencent.TIMCallBack;

class QuitGroupCallback implements TIMCallBack {
	final WXCgroupOperateyActivity activity;

	QuitGroupCallback(WXCgroupOperateyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int code, String desc) {
		activity.showToastMessage("退出群失败：" + desc);
	}

	@Override
	public void onSuccess() {
		activity.showToastMessage("已退出");
		activity.finish();
	}
}
