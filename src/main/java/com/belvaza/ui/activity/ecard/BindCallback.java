/*
 * Handles a successful card or student binding. The login user is taken from the bean factory,
 * passed to the activity, saved to preferences, and announced with a user-info-change broadcast.
 * The activity then returns RESULT_OK, finishes, and shows the server's message.
 */
package com.belvaza.ui.activity.ecard;

import android.app.Activity;
import android.content.Intent;

import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.walkersoft.remote.support.TextProgressTaskCallback;
import com.belvaza.rest.entities.DefaultResResult;
import com.belvaza.rest.entities.DefaultResponseData;
import com.belvaza.rest.entities.login.LoginUserResult;

//绑定校园卡、学生信息回调：保存登录用户，广播用户信息变化，RESULT_OK 返回
class BindCallback extends TextProgressTaskCallback {
    final EcardBindActivity activity;

    BindCallback(EcardBindActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ResponseData<DefaultResResult> createResponseData(String text) {
        return new DefaultResponseData();
    }

    @Override
    protected void success(Object data) {
        // The user comes from the bean factory, not from the reply, which is only read for its
        // message.
        LoginUserResult user = BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class);
        activity.onBound(user);
        activity.getApplicationPreference().setLoginUser(user);
        activity.sendBroadcast(new Intent("com.belvaza.ui.activity.mysetting.userinfo_change"));
        // The result is set before finish so the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        // The toast is shown after finish and uses the message text from the server reply.
        activity.showToastMessage(((DefaultResResult) data).getMessage_());
    }
}
