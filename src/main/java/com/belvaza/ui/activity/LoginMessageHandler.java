/*
 * Shows each message's obj as a toast on the login screen; LoginResponseCallback sends error text
 * here. String.valueOf turns a null obj into the text "null".
 */
package com.belvaza.ui.activity;

import android.os.Handler;
import android.os.Message;

class LoginMessageHandler extends Handler {

    final LoginActivityNew activity;

    LoginMessageHandler(LoginActivityNew act) {
        this.activity = act;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.showToastMessage(String.valueOf(msg.obj));
    }
}
