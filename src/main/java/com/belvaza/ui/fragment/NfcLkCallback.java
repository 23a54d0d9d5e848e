package com.belvaza.ui.fragment;

import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.remote.support.TextTaskCallback;
import com.belvaza.rest.entities.ecard.NfcLkResult;

class NfcLkCallback extends TextTaskCallback {
	final FragmentHome home;

	NfcLkCallback(FragmentHome home) {
		this.home = home;
	}

	@Override
	protected ResponseData<NfcLkResult> createResponseData(String text) {
		return new ResponseData<NfcLkResult>(NfcLkResult.class);
	}

	@Override
	protected void success(Object result) {
		home.showNfcLkResult((NfcLkResult) result);
	}
}
