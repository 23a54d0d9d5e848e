/*
 * Callback for the login request of LoginActivityNew. createResponseData supplies
 * LoginResponseData, so success receives a LoginUserResult. onLoginSuccess stores the token,
 * account and user, saves and downloads the splash picture, registers the user, clears the stack
 * and opens IndexActivity. Errors are not shown here: their message goes to the activity's
 * messageHandler, which toasts it on the handler's thread.
 */
package com.belvaza.ui.activity;

import android.os.Message;

import com.walkersoft.mobile.app.ui.AbstractActivity;
import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.remote.RemoteAccessorException;
import com.belvaza.rest.entities.login.LoginResponseData;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.rest.task.RestResponseCallback;
import com.belvaza.rest.task.SplashPicDownloader;
import com.belvaza.utils.AppLogger;

class LoginResponseCallback extends RestResponseCallback {
    final LoginActivityNew activity;
    /**
     * The account as given when the request was made; this value, not one from the server result,
     * is saved on success.
     */
    final String account;

    LoginResponseCallback(LoginActivityNew act, String acc) {
        this.activity = act;
        this.account = acc;
    }

    protected void onLoginSuccess(LoginUserResult resultBean) {

        // 设置缓存用户信息
        activity.getApplicationPreference().setToken(
                resultBean.getToken());
        activity.getApplicationPreference().setAccount(
                account);
        activity.getApplicationPreference().setLoginUser(resultBean);
        activity.saveSplashPicPath(
                resultBean.getSchoolFlashPicPath());
        new SplashPicDownloader()
                .download(resultBean.getSchoolFlashPicPath());
        activity.addLoginUserBeanToFactory(resultBean);
        AppLogger.debug(resultBean.toString());
        // 跳转主窗体界面
        AbstractActivity.clearActivitiesFromStack(activity);
        activity.openActivity(IndexActivity.class);
        activity.finish();
    }

    protected ResponseData<LoginUserResult> createResponseData(
            String path) {
        return new LoginResponseData();
    }

    public void error(RemoteAccessorException error) {
        // The message carries only obj; what stays 0, which LoginMessageHandler ignores.
        Message msg = new Message();
        msg.obj = error.getMessage();
        activity.messageHandler.sendMessage(
                msg);
    }
    @SuppressWarnings("unchecked")
    protected void success(Object result) {
        // The raw result is cast to LoginUserResult, which matches the LoginResponseData created
        // above.
        onLoginSuccess((LoginUserResult) result);
    }
}
