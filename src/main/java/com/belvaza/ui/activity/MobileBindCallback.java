package com.belvaza.ui.activity;

import com.walkersoft.mobile.client.ResponseData;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.DefaultResponseData;
import com.belvaza.rest.task.RestResponseCallback;

/**
 * 绑定手机号界面的应答：验证码已发送，或绑定成功。
 */
class MobileBindCallback extends RestResponseCallback {
    final Register_InputPhoneNumActivity activity;
    final String mobile;
    final boolean bind;

    MobileBindCallback(Register_InputPhoneNumActivity act, String mobile, boolean bind) {
        this.activity = act;
        this.mobile = mobile;
        this.bind = bind;
    }

    protected ResponseData<?> createResponseData(String path) {
        return new DefaultResponseData();
    }

    protected void success(Object result) {
        if (bind) {
            activity.onMobileBound(mobile);
        } else {
            activity.showToastMessage(activity.getString(R.string.code_sent));
        }
    }
}
