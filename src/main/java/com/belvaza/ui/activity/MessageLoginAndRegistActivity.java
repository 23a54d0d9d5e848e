/*
 * Runs a phone login screen that uses a text-message code: the user can resend the code, and a
 * 90-second countdown blocks resending meanwhile. When the previous screen passes a "phone" extra,
 * a code has just been sent, so the countdown starts at once. Both buttons go through onClick,
 * which builds one LoginReqData whose action depends on the button pressed. CountdownThread
 * changes countdown and canResend off the main thread and reports each tick through
 * countdownHandler, and onDestroy stops the loop by zeroing countdown.
 */
package com.belvaza.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.login.LoginReqData;

/**
 * 短信验证码登录：发送（重发）验证码并倒计时，按验证码登录。
 */
public class MessageLoginAndRegistActivity extends WXSwipeBackActivity implements View.OnClickListener {
    String account;
    TextView resendView;
    /**
     * Volatile because CountdownThread decrements it on its own thread while onDestroy zeroes it
     * on the main thread; the loop reads the new value at its next check.
     */
    volatile int countdown;
    /**
     * Cleared when a CountdownThread is constructed, so a resend tap made during a countdown sends
     * nothing.
     */
    boolean canResend = true;
    private final Handler countdownHandler = new MessageCountdownHandler(this);
    private EditText phoneInput;
    private EditText codeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_login);
        phoneInput = (EditText) findViewById(R.id.msg_phone);
        codeInput = (EditText) findViewById(R.id.msg_code);
        resendView = (TextView) findViewById(R.id.msg_resend);
        resendView.setOnClickListener(this);
        findViewById(R.id.msg_login).setOnClickListener(this);
        String phone = getIntent().getStringExtra("phone");
        if (phone != null) {
            // 验证码刚由上一界面发出
            phoneInput.setText(phone);
            // One tick per second, so resending stays blocked for 90 seconds.
            countdown = 90;
            resendView.setEnabled(false);
            new CountdownThread().start();
        }
    }

    @Override
    public void onClick(View v) {
        account = phoneInput.getText().toString().trim();
        // Any view other than the resend view counts as the login button, so the login request is
        // the default.
        LoginReqData req = new LoginReqData(v == resendView ? "SENDCODE" : "LOGINCODE");
        req.setMobile(account);
        if (v != resendView) {
            req.setCode(codeInput.getText().toString().trim());
            sendRequest(req, new MessageLoginCallback(this));
        } else if (canResend) {
            sendRequest(req, new MessageResendCallback(this));
        }
    }

    @Override
    protected void onDestroy() {
        // Zeroing the counter makes the thread's while-check fail after its current sleep.
        countdown = 0;
        super.onDestroy();
    }

    /** 每秒减一并通知界面，到 0 为止 */
    class CountdownThread extends Thread {
        CountdownThread() {
            canResend = false;
        }

        @Override
        public void run() {
            // Starting from 90, the loop sleeps, decrements and posts message 1 ninety times; the
            // last message is posted with countdown at 0.
            while (countdown > 0) {
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt ends the thread quietly, with no further ticks.
                    return;
                }
                countdown--;
                countdownHandler.sendEmptyMessage(1);
            }
        }
    }
}
