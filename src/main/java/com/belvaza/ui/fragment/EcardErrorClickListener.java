package com.belvaza.ui.fragment;

import android.view.View;

/**
 * 点击卡片异常提示：重新检查卡片状态。
 */
class EcardErrorClickListener implements View.OnClickListener {
	final FragmentHome home;

	EcardErrorClickListener(FragmentHome home) {
		this.home = home;
	}

	@Override
	public void onClick(View v) {
		home.ecardStatusChecker.scan(new EcardStateCallback(home));
	}
}
