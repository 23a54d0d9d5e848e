/*
 * Unbinds the card. The button is disabled and a progress dialog shown before ECARD_UNBIND is sent
 * with UnbindCallback. Any message to the handler undoes both, so the user can try again.
 * setUserInfoChangeBroadcast announces the change with the userinfo_change action to whatever
 * receivers are registered for it.
 */
package com.belvaza.ui.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.ecard.EcardReqData;
import com.belvaza.ui.common.AppBaseActivity;

/** 解绑校园卡 */
public class EcardUnbindActivity extends AppBaseActivity implements View.OnClickListener, Handler.Callback {
    final Handler handler = new Handler(this);
    Button unbindButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecard_unbind);
        unbindButton = (Button) findViewById(R.id.btnUnbind);
        unbindButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Disabled before sending, so repeated taps cannot send the request twice. Only
        // handleMessage enables it again.
        unbindButton.setEnabled(false);
        showProgressDialog();
        sendRequest(new EcardReqData("ECARD_UNBIND"), new UnbindCallback(this));
    }

    /** 网络错误：关闭进度框，可再次解绑 */
    @Override
    public boolean handleMessage(Message msg) {
        // The message content is ignored; every message restores the screen.
        closeProgressDialog();
        unbindButton.setEnabled(true);
        return true;
    }

    void setUserInfoChangeBroadcast() {
        sendBroadcast(new Intent("com.belvaza.ui.activity.mysetting.userinfo_change"));
    }
}
