/*
 * Passes WqNfcManager LK results, the request id and the raw JSON, straight to
 * FragmentHomeNew.handleLkResult.
 */
package com.belvaza.ui.fragment;

import com.belvaza.third.nfc.ble.wq.WqNfcManager;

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
