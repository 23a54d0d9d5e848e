/*
 * Redraws the mobile-change activity's resend button from that activity's shared countdown field,
 * acting only on messages whose what is 1.
 */
package com.belvaza.ui.activity.mysetting;

import android.os.Handler;
import android.os.Message;

import com.belvaza.enterprise.xnairport.R;

/**
 * 短信发送倒计数显示更新Handler
 * 
 * @filename: com.belvaza.ui.activity.mysetting.CountdownHandler.java
 * @description: Handler
 */
class CountdownHandler extends Handler {
	
	final ModifyMobileActivity activity;
	
	
	CountdownHandler(ModifyMobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if(msg.what == 1) {
			activity.resendView.setText(activity.countdown+"秒");
			// When countdown reaches 0, the seconds text is overwritten with the resend string,
			// and the button and canResend are re-enabled; any other value keeps the button
			// locked.
			if(activity.countdown==0){
				//倒计时完毕
				activity.resendView.setText(activity.getString(R.string.regist_message_resend));
				activity.resendView.setEnabled(true);//将按钮可用
				activity.canResend = true;
			}
		}
	}
	
}
