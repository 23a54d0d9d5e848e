/*
 * Phone-number screen. The next button builds a confirm dialog whose OK and cancel listeners get
 * this activity. confirmChoice sends a SENDCODE request for the trimmed number with
 * MessageCodeCallback, and startVerify opens MessageLoginAndRegistActivity carrying the number as
 * the phone extra.
 */
package com.belvaza.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.login.LoginReqData;

/**
 * 输入手机号，确认后发送验证码并进入验证界面。
 */
public class MessageChoosePhoneActivity extends WXSwipeBackActivity implements View.OnClickListener {
    Dialog dialog;
    private EditText phoneInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_phone);
        phoneInput = (EditText) findViewById(R.id.choose_phone);
        // Only choose_next uses this listener, so onClick needs no view check.
        findViewById(R.id.choose_next).setOnClickListener(this);
    }

    /** 弹出确认对话框 */
    @Override
    public void onClick(View v) {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_index_confirm);
        ((TextView) dialog.findViewById(R.id.dialog_text)).setText(
                getString(R.string.choose_phone_confirm, phoneInput.getText().toString().trim()));
        dialog.findViewById(R.id.dialog_ok).setOnClickListener(new MessageChooseConfirmListener(this));
        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new MessageDialogDismissListener(this));
        dialog.show();
    }

    void confirmChoice() {
        String phone = phoneInput.getText().toString().trim();
        LoginReqData req = new LoginReqData("SENDCODE");
        req.setMobile(phone);
        sendRequest(req, new MessageCodeCallback(this, phone));
    }

    void startVerify(String phone) {
        Intent intent = new Intent(this, MessageLoginAndRegistActivity.class);
        intent.putExtra("phone", phone);
        startActivity(intent);
    }
}
