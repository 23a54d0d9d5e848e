/*
 * Changes the login password with a captcha sent to the user's own number; ModifyMobileActivity
 * reuses the same screen to change the number. Every button first checks that the number field is
 * not blank. The resend button asks for an SMS only while canResend is true; the voice button has
 * no such guard. The OK button runs submit. The SMS and voice callbacks and submit are overridable
 * methods, so a subclass can reuse the screen. CountdownThread counts countdown down once a second
 * and posts message 1 to handler on each tick.
 */
package com.belvaza.ui.activity.mysetting;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.walkersoft.remote.support.TextTaskCallback;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.rest.entities.my.SettingReqData;
import com.belvaza.ui.common.AppBaseActivity;

/** 用发到本人手机的短信或语音验证码改登录密码；ModifyMobileActivity 以同样的界面更换手机号 */
public class ModifyPwdByCaptchaActivity extends AppBaseActivity implements View.OnClickListener {

	/**
	 * Not final, because ModifyMobileActivity replaces it in onCreate.
	 */
	Handler handler = new CaptchaCountdownHandler(this);
	TextView resendView;
	/**
	 * Seconds left before the next resend. CountdownThread counts it down to 0.
	 */
	int countdown;
	/**
	 * Cleared when a CountdownThread is built.
	 */
	boolean canResend = true;
	EditText mobileView;
	EditText captchaView;
	EditText passwordView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_captcha);
		mobileView = (EditText) findViewById(R.id.etMobile);
		mobileView.setText(BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class).getMobile());
		mobileView.setEnabled(false);
		captchaView = (EditText) findViewById(R.id.etCaptcha);
		passwordView = (EditText) findViewById(R.id.etPassword);
		resendView = (TextView) findViewById(R.id.tvResend);
		resendView.setOnClickListener(this);
		findViewById(R.id.tvVoice).setOnClickListener(this);
		findViewById(R.id.btnOk).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String mobile = mobileView.getText().toString().trim();
		// The blank-number check comes first, so no button sends anything while the field is
		// empty.
		if (mobile.isEmpty()) {
			showToastMessage("请输入手机号");
		} else if (v == resendView) {
			// While canResend is false, a tap on resend does nothing and gives no feedback.
			if (canResend) {
				sendRequest(new SettingReqData("CAPTCHA_SMS", mobile), smsCallback());
			}
		} else if (v.getId() == R.id.tvVoice) {
			sendRequest(new SettingReqData("CAPTCHA_VOICE", mobile), voiceCallback());
		} else {
			submit(mobile, captchaView.getText().toString().trim());
		}
	}

	TextTaskCallback smsCallback() {
		return new SendCaptchaCallback(this);
	}

	TextTaskCallback voiceCallback() {
		return new CallCaptchaCallback(this);
	}

	void submit(String mobile, String captcha) {
		SettingReqData req = new SettingReqData("PWD_MODIFY", mobile);
		req.setCaptcha(captcha);
		// The password is not trimmed, so its spaces count toward the length.
		req.setPassword(passwordView.getText().toString());
		// "12345" is rejected and "123456" passes. An empty captcha is always rejected.
		if (captcha.isEmpty() || req.getPassword().length() < 6) {
			showToastMessage("请输入验证码和至少6位的新密码");
			return;
		}
		sendRequest(req, new ModifyPwdCallback(this));
	}

	@Override
	protected void onDestroy() {
		// Zeroing countdown makes a running CountdownThread leave its loop after its current
		// sleep, so it stops posting ticks.
		countdown = 0;
		super.onDestroy();
	}

	/** 每秒减一并通知 handler，到 0 为止 */
	class CountdownThread extends Thread {

		CountdownThread() {
			// Runs on the thread that builds the object, so resend is blocked as soon as the
			// countdown is created, before the thread starts.
			canResend = false;
		}

		@Override
		public void run() {
			while (countdown > 0) {
				try {
					// If interrupted during the sleep, the thread returns at once without a final
					// tick.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					return;
				}
				countdown--;
				// One message per second. Starting from 60, the handler gets 60 messages, and
				// countdown reaches 0 on the last one.
				handler.sendEmptyMessage(1);
			}
		}
	}
}
