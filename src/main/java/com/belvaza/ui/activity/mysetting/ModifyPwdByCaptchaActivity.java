package com.belvaza.ui.activity.mysetting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.rest.entities.my.SettingReqData;
import com.belvaza.ui.common.AppBaseActivity;

/**
 * 通过发到本人手机的短信或语音验证码修改登录密码。
 */
public class ModifyPwdByCaptchaActivity extends AppBaseActivity implements View.OnClickListener {

	final CaptchaCountdownHandler handler = new CaptchaCountdownHandler(this);
	TextView resendView;
	int countdown;
	boolean canResend = true;
	private String mobile;
	private EditText captchaView;
	private EditText passwordView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_captcha);
		mobile = BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class).getMobile();
		((TextView) findViewById(R.id.etMobile)).setText(mobile);
		findViewById(R.id.etMobile).setEnabled(false);
		captchaView = (EditText) findViewById(R.id.etCaptcha);
		passwordView = (EditText) findViewById(R.id.etPassword);
		resendView = (TextView) findViewById(R.id.tvResend);
		resendView.setOnClickListener(this);
		findViewById(R.id.tvVoice).setOnClickListener(this);
		findViewById(R.id.btnOk).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvResend:
			if (canResend) {
				sendRequest(new SettingReqData("CAPTCHA_SMS", mobile), new SendCaptchaCallback(this));
			}
			break;
		case R.id.tvVoice:
			sendRequest(new SettingReqData("CAPTCHA_VOICE", mobile), new CallCaptchaCallback(this));
			break;
		default:
			SettingReqData req = new SettingReqData("PWD_MODIFY", mobile);
			req.setCaptcha(captchaView.getText().toString().trim());
			req.setPassword(passwordView.getText().toString());
			if (req.getCaptcha().isEmpty() || req.getPassword().length() < 6) {
				showToastMessage("请输入验证码和至少6位的新密码");
				return;
			}
			sendRequest(req, new ModifyPwdCallback(this));
		}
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
