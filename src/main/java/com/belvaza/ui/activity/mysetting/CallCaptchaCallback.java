/*
 * Handles the server reply to a request for a password-reset captcha phone call.
 * createResponseData gives the REST callback a DefaultResponseData to parse the reply into. On
 * success, the parsed result is passed on and the owning activity shows a toast telling the user
 * to expect a call.
 */
package com.belvaza.ui.activity.mysetting;

import com.walkersoft.mobile.client.ResponseData;
import com.belvaza.rest.task.RestResponseCallback;
import com.belvaza.rest.entities.DefaultResResult;
import com.belvaza.rest.entities.DefaultResponseData;

/**
 * 呼叫密码重置验证码回调
 * 
 * @filename: com.belvaza.ui.activity.mysetting.CallCaptchaCallback.java
 * @description: 回调
 */
class CallCaptchaCallback extends RestResponseCallback {
	
	final ModifyPwdByCaptchaActivity activity;
	
	
	CallCaptchaCallback(ModifyPwdByCaptchaActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void success(Object object) {
		// The cast relies on the result having been parsed by the DefaultResponseData returned
		// below.
		onCallSuccess((DefaultResResult) object);
	}

	@Override
	protected ResponseData<DefaultResResult> createResponseData(String responseString) {
		return new DefaultResponseData();
	}
	
	protected void onCallSuccess(DefaultResResult resData) {
		activity.showToastMessage("电话拨打中,请留意您的手机来电");
	}

}
