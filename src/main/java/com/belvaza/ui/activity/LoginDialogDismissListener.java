/*
 * Click listener that only dismisses LoginActivityNew.serverDialog, leaving every setting as it
 * was.
 */
package com.belvaza.ui.activity;

import android.view.View;

/**
 * 登陆界面对话框关闭监听器
 */
class LoginDialogDismissListener implements View.OnClickListener {
    final LoginActivityNew activity;

    LoginDialogDismissListener(LoginActivityNew act) {
        this.activity = act;
    }

    public void onClick(View v) {
        this.activity.serverDialog.dismiss();
    }
}
