package com.belvaza.ui.fragment;

import com.belvaza.common.ScanHelper;

/**
 * 卡片状态检查完成后更新充值入口。
 */
class EcardStateCallback implements ScanHelper.Callback {
	final FragmentHome home;

	EcardStateCallback(FragmentHome home) {
		this.home = home;
	}

	@Override
	public void onScanned(boolean normal) {
		home.updateChargeView();
	}
}
