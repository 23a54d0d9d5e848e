/*
 * On a successful SMS send from the mobile-change screen, shows a toast and starts a 90-second
 * resend lockout. It disables the resend button and starts the activity's CountdownThread, which
 * shares the countdown field with CountdownHandler.
 */
package com.belvaza.ui.activity.mysetting;

import com.walkersoft.mobile.client.ResponseData;
import com.belvaza.rest.task.RestResponseCallback;
import com.belvaza.rest.entities.DefaultResResult;
import com.belvaza.rest.entities.DefaultResponseData;

/**
 * 发送验证码请求回调
 * 
 * @filename: com.belvaza.ui.activity.mysetting.SendSmsCallback.java
 * @description: 回调
 */
class SendSmsCallback extends RestResponseCallback {
	
	final ModifyMobileActivity activity;
	
	
	SendSmsCallback(ModifyMobileActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void success(Object object) {
			onSmsSent((DefaultResResult) object);
	}

	@Override
	protected ResponseData<DefaultResResult> createResponseData(String responseString) {
		return new DefaultResponseData();
	}
	
	protected void onSmsSent(DefaultResResult resData) {
		activity.showToastMessage("短信已发送，请注意查收。");
		// Must be set before the thread starts. CountdownHandler re-enables the button only once
		// this value has fallen to 0.
		activity.countdown = 90;
		activity.resendView.setEnabled(false);
		activity.new CountdownThread().start();//开始倒计时
	}

}
