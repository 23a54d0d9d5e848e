/*
 * Callback for the SMS-code login on MessageLoginAndRegistActivity. The result parses as a
 * LoginUserResult through LoginResponseData. onLoginSuccess caches the token, the activity's
 * account and the user, downloads the splash picture, registers the user, clears the stack, starts
 * IndexActivity and finishes this screen. Unlike LoginResponseCallback, it does not save the
 * splash path on the activity, and it clears the stack without passing an activity.
 */
package com.belvaza.ui.activity;

import com.walkersoft.common.utils.AppUtils;
import com.walkersoft.mobile.app.ui.AbstractActivity;
import com.walkersoft.mobile.client.ResponseData;
import com.belvaza.rest.entities.login.LoginResponseData;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.rest.task.RestResponseCallback;
import com.belvaza.rest.task.SplashPicDownloader;

class MessageLoginCallback extends RestResponseCallback {
    final MessageLoginAndRegistActivity activity;

    MessageLoginCallback(MessageLoginAndRegistActivity act) {
        this.activity = act;
    }

    protected void onLoginSuccess(LoginUserResult result) {
        // 设置缓存用户信息
        activity.getApplicationPreference().setToken(result.getToken());
        // The account is read from the activity when the response arrives, not when the request
        // was sent.
        this.activity.getApplicationPreference().setAccount(this.activity.account);
        this.activity.getApplicationPreference().setLoginUser(result);
        new SplashPicDownloader().download(result.getSchoolFlashPicPath());
        this.activity.addLoginUserBeanToFactory(result);
        // 跳转主窗体界面
        AbstractActivity.clearActivitiesFromStack();
        AppUtils.startActivity(this.activity, IndexActivity.class);
        this.activity.finish();
    }

    protected ResponseData<LoginUserResult> createResponseData(
            String path) {
        return new LoginResponseData();
    }

    @SuppressWarnings("unchecked")
    protected void success(Object result) {
        onLoginSuccess((LoginUserResult) result);
    }
}
