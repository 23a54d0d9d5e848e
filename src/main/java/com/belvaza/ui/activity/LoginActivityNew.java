/*
 * Login screen. LoginButtonClickListener is handed this activity, and login sends a LOGIN request
 * with the trimmed account and the password, passing the account on to LoginResponseCallback.
 * Other clicks open the SMS screens or a server settings dialog, whose spinner and OK listeners
 * receive the dialog's views and the ApplicationPreference.
 */
package com.belvaza.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.walkersoft.app.support.ApplicationPreference;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.login.LoginReqData;
import com.belvaza.service.FlashPicSaver;
import com.belvaza.ui.common.AppBaseActivity;

/**
 * 登录界面：账号密码登录、短信登录、服务器设置。
 */
public class LoginActivityNew extends AppBaseActivity implements View.OnClickListener {
    final Handler messageHandler = new LoginMessageHandler(this);
    Dialog serverDialog;
    private EditText accountInput;
    private EditText passwordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        accountInput = (EditText) findViewById(R.id.login_account);
        passwordInput = (EditText) findViewById(R.id.login_password);
        // Prefills the account from preferences; the password field is left empty.
        accountInput.setText(getApplicationPreference().getAccount());
        findViewById(R.id.login_button).setOnClickListener(new LoginButtonClickListener(this));
        findViewById(R.id.login_sms).setOnClickListener(this);
        findViewById(R.id.login_choose_phone).setOnClickListener(this);
        findViewById(R.id.login_server).setOnClickListener(this);
    }

    void login() {
        // The account is trimmed but the password is sent exactly as typed, so spaces in it count.
        String account = accountInput.getText().toString().trim();
        LoginReqData req = new LoginReqData("LOGIN");
        req.setAccount(account);
        req.setPassword(passwordInput.getText().toString());
        sendRequest(req, new LoginResponseCallback(this, account));
    }

    /**
     * Writes only the splash key, leaving any saved flash value as it was.
     */
    void saveSplashPicPath(String path) {
        new FlashPicSaver(this).saveSplashPath(path);
    }

    @Override
    public void onClick(View v) {
        // Every other view with this listener, which here is only login_server, opens the server
        // dialog.
        if (v.getId() == R.id.login_sms) {
            openActivity(MessageLoginAndRegistActivity.class);
        } else if (v.getId() == R.id.login_choose_phone) {
            openActivity(MessageChoosePhoneActivity.class);
        } else {
            showServerDialog();
        }
    }

    private void showServerDialog() {
        ApplicationPreference preference = getApplicationPreference();
        // A fresh dialog replaces serverDialog on each open.
        serverDialog = new Dialog(this);
        serverDialog.setContentView(R.layout.dialog_server_config);
        Spinner spinner = (Spinner) serverDialog.findViewById(R.id.server_spinner);
        spinner.setAdapter(ArrayAdapter.createFromResource(this, R.array.urls,
                android.R.layout.simple_spinner_item));
        // Math.max maps a negative saved index, such as -1, to the first entry; passing false
        // skips the selection animation.
        spinner.setSelection(Math.max(0, preference.getServerIndex()), false);
        spinner.setOnItemSelectedListener(new LoginUrlSpinnerListener(this,
                (EditText) serverDialog.findViewById(R.id.server_url), preference));
        serverDialog.findViewById(R.id.server_ok).setOnClickListener(new LoginServerConfigListener(this,
                (CheckBox) serverDialog.findViewById(R.id.server_custom),
                (EditText) serverDialog.findViewById(R.id.server_host),
                (EditText) serverDialog.findViewById(R.id.server_port), preference));
        serverDialog.findViewById(R.id.server_cancel).setOnClickListener(new LoginDialogDismissListener(this));
        serverDialog.show();
    }
}
