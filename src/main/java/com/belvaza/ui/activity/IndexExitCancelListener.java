package com.belvaza.ui.activity;

import android.view.View;

/** 退出确认框的取消：只关闭对话框 */
class IndexExitCancelListener implements View.OnClickListener {
    final IndexActivity activity;

    IndexExitCancelListener(IndexActivity act) {
        this.activity = act;
    }

    public void onClick(View v) {
        activity.exitDialog.dismiss();
    }
}
