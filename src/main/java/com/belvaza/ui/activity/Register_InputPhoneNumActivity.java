package com.belvaza.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.login.LoginReqData;
import com.belvaza.rest.entities.login.LoginUserResult;

/**
 * 绑定手机号：获取验证码，按验证码绑定到当前用户。
 */
public class Register_InputPhoneNumActivity extends WXSwipeBackActivity implements View.OnClickListener {
    private EditText phoneInput;
    private EditText codeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_login);
        phoneInput = (EditText) findViewById(R.id.msg_phone);
        codeInput = (EditText) findViewById(R.id.msg_code);
        ((TextView) findViewById(R.id.msg_login)).setText(R.string.bind_mobile);
        findViewById(R.id.msg_resend).setOnClickListener(this);
        findViewById(R.id.msg_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        boolean bind = v.getId() == R.id.msg_login;
        String mobile = phoneInput.getText().toString().trim();
        LoginReqData req = new LoginReqData(bind ? "BINDMOBILE" : "BINDCODE");
        req.setMobile(mobile);
        req.setCode(codeInput.getText().toString().trim());
        sendRequest(req, new MobileBindCallback(this, mobile, bind));
    }

    void onMobileBound(String mobile) {
        LoginUserResult user = getApplicationPreference().getLoginUser();
        user.setMobile(mobile);
        getApplicationPreference().setLoginUser(user);
        addLoginUserBeanToFactory(user);
        sendBroadcast(new Intent("com.belvaza.ui.activity.mysetting.userinfo_change"));
        showToastMessage(getString(R.string.bind_mobile_done));
        finish();
    }
}
