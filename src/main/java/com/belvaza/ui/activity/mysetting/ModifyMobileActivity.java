package com.belvaza.ui.activity.mysetting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.rest.entities.my.SettingReqData;
import com.belvaza.support.SystemApplication;
import com.belvaza.ui.common.AppBaseActivity;

/**
 * 更换手机号：向新号码发短信或语音验证码，验证后更换并重新登录。
 */
public class ModifyMobileActivity extends AppBaseActivity implements View.OnClickListener {

	final CountdownHandler handler = new CountdownHandler(this);
	TextView resendView;
	int countdown;
	boolean canResend = true;
	private EditText mobileView;
	private EditText captchaView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_captcha);
		mobileView = (EditText) findViewById(R.id.etMobile);
		captchaView = (EditText) findViewById(R.id.etCaptcha);
		findViewById(R.id.etPassword).setVisibility(View.GONE);
		resendView = (TextView) findViewById(R.id.tvResend);
		resendView.setOnClickListener(this);
		findViewById(R.id.tvVoice).setOnClickListener(this);
		findViewById(R.id.btnOk).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String mobile = mobileView.getText().toString().trim();
		if (mobile.isEmpty()) {
			showToastMessage("请输入新手机号");
			return;
		}
		switch (v.getId()) {
		case R.id.tvResend:
			if (canResend) {
				sendRequest(new SettingReqData("CAPTCHA_SMS", mobile), new SendSmsCallback(this));
			}
			break;
		case R.id.tvVoice:
			sendRequest(new SettingReqData("CAPTCHA_VOICE", mobile), new CallVoiceCodeCallback(this));
			break;
		default:
			SettingReqData req = new SettingReqData("MOBILE_MODIFY", mobile);
			req.setCaptcha(captchaView.getText().toString().trim());
			sendRequest(req, new ModifyMobileCallback(this, mobile));
		}
	}

	/** 保存新手机号到登录用户 */
	void saveMobile(String mobile) {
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

	@Override
	protected void onDestroy() {
		countdown = 0;
		super.onDestroy();
	}

	/** 每秒减一并通知 handler，到 0 为止 */
	class CountdownThread extends Thread {

		CountdownThread() {
			canResend = false;
		}

		@Override
		public void run() {
			while (countdown > 0) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					return;
				}
				countdown--;
				handler.sendEmptyMessage(1);
			}
		}
	}
}
