/*
 * Changes the phone number by reusing the captcha password screen. The number field is cleared and
 * editable and the password field hidden. The SMS and voice callbacks are replaced, and submit
 * sends MOBILE_MODIFY with the captcha through ModifyMobileCallback. The remaining methods let
 * that callback store the new number, close this screen, clear the activity stack and clear the
 * session so the user logs in again.
 */
package com.belvaza.ui.activity.mysetting;

import android.os.Bundle;
import android.view.View;

import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.walkersoft.remote.support.TextTaskCallback;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.rest.entities.my.SettingReqData;
import com.belvaza.support.SystemApplication;

/** 更换手机号：向新号码发短信或语音验证码，验证后更换并重新登录 */
public class ModifyMobileActivity extends ModifyPwdByCaptchaActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The countdown thread posts to the handler field, so replacing it here sends every later
		// tick to the new handler.
		handler = new CountdownHandler(this);
		// Removes the current number that the parent filled in, so the new number has to be typed.
		mobileView.setText(null);
		mobileView.setEnabled(true);
		passwordView.setVisibility(View.GONE);
	}

	@Override
	TextTaskCallback smsCallback() {
		return new SendSmsCallback(this);
	}

	@Override
	TextTaskCallback voiceCallback() {
		return new CallVoiceCodeCallback(this);
	}

	@Override
	void submit(String mobile, String captcha) {
		// Unlike the parent, no captcha or password check runs before sending.
		SettingReqData req = new SettingReqData("MOBILE_MODIFY", mobile);
		req.setCaptcha(captcha);
		sendRequest(req, new ModifyMobileCallback(this, mobile));
	}

	/** 保存新手机号到登录用户 */
	void saveMobile(String mobile) {
		// Updates the shared login-user bean and then saves it to the app preferences, so the new
		// number is visible both in memory and after a restart.
		LoginUserResult user = BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class);
		user.setMobile(mobile);
		getApplicationPreference().setLoginUser(user);
	}

	void finishActivity() {
		finish();
	}

	void cleanAndExitApp() {
		clearActivitiesFromStack();
	}

	void clearLoginData() {
		SystemApplication.clearSession();
	}
}
