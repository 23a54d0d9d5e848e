package com.belvaza.imnew.activity;

import android.view.View;

/** 退出群按钮：先确认 */
class QuitButtonClickListener implements View.OnClickListener {
	final WXCgroupOperateyActivity activity;

	QuitButtonClickListener(WXCgroupOperateyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showDialog("确定退出该群吗？", new QuitGroupClickListener(activity), new DismissDialogClickListener(activity));
	}
}
