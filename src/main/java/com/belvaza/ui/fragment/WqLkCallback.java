package com.belvaza.ui.fragment;

import com.belvaza.third.nfc.ble.wq.WqNfcManager;

/**
 * WQ 蓝牙读卡器读到的领款信息交给首页处理。
 */
class WqLkCallback implements WqNfcManager.Callback {
	final FragmentHomeNew homeNew;

	WqLkCallback(FragmentHomeNew homeNew) {
		this.homeNew = homeNew;
	}

	@Override
	public void onLkResult(String requestId, String json) {
		homeNew.handleLkResult(requestId, json);
	}
}
