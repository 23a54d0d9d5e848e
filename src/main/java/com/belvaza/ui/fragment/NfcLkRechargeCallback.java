package com.belvaza.ui.fragment;

import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.remote.support.TextTaskCallback;
import com.belvaza.rest.entities.ecard.NfcLkResult;
import com.belvaza.support.SystemApplication;

/**
 * 申请领款的结果：提示领款所得，刷新一卡通余额。
 */
class NfcLkRechargeCallback extends TextTaskCallback {
	final FragmentHomeNew homeNew;

	NfcLkRechargeCallback(FragmentHomeNew homeNew) {
		this.homeNew = homeNew;
	}

	@Override
	protected ResponseData<NfcLkResult> createResponseData(String text) {
		return new ResponseData<NfcLkResult>(NfcLkResult.class);
	}

	@Override
	protected void success(Object result) {
		homeNew.showMessage(SystemApplication.getLkDialogTitle() + " " + ((NfcLkResult) result).getScore());
		homeNew.refreshEcardState();
	}
}
