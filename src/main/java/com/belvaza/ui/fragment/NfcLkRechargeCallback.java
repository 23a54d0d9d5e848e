package com.belvaza.ui.fragment;

import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.remote.support.TextTaskCallback;
import com.belvaza.rest.entities.ecard.NfcLkResult;
import com.belvaza.support.SystemApplication;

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
