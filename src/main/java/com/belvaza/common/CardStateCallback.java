package com.belvaza.common;

import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.remote.support.TextTaskCallback;
import com.belvaza.rest.entities.ecard.LoginEcardInfoResult;

class CardStateCallback extends TextTaskCallback {
	final ScanHelper helper;

	CardStateCallback(ScanHelper helper) {
		this.helper = helper;
	}

	@Override
	protected ResponseData<?> createResponseData(String text) {
		return new ResponseData<LoginEcardInfoResult>(LoginEcardInfoResult.class);
	}

	@Override
	protected void success(Object result) {
		helper.onState(((LoginEcardInfoResult) result).getCardStatus());
	}

	// 未绑卡等拒绝时保留原状态，不提示
	@Override
	protected void failed(String message) {
	}
}
