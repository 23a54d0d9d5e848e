/*
 * Base activity with helpers shared by every screen. It looks up beans from the framework's bean
 * factory, shows toasts, opens screens and keeps a single progress dialog. It also sends remote
 * JSON requests whose callbacks report to a chosen context.
 */
package com.belvaza.ui.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.walkersoft.app.support.ApplicationPreference;
import com.walkersoft.mobile.app.ui.AbstractActivity;
import com.walkersoft.mobile.client.request.RequestData;
import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.walkersoft.remote.RemoteAccessor;
import com.walkersoft.remote.support.TextTaskCallback;
import com.belvaza.rest.entities.login.LoginUserResult;

/**
 * 所有界面的基类：配置、提示、打开界面、进度框和远程请求。
 */
public abstract class AppBaseActivity extends AbstractActivity {
    public final Context context = this;
    /**
     * At most one dialog exists at a time, because showProgressDialog closes any previous one
     * before replacing it.
     */
    private ProgressDialog progressDialog;

    public ApplicationPreference getApplicationPreference() {
        return BeanFactoryHelper.getBeanFactory().getBean(ApplicationPreference.class);
    }

    public void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showProgressDialog() {
        closeProgressDialog();
        progressDialog = ProgressDialog.show(this, null, "请稍候...");
    }

    public void closeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Cleared so that a second close call does nothing.
            progressDialog = null;
        }
    }

    /** Sends the request; the callback's toasts and dialogs use ctx. */
    public void requestRemoteText(RequestData req, Context ctx, TextTaskCallback callback) {
        callback.setContext(ctx);
        // The request method and the JSON body both come from req; the callback receives the
        // response.
        BeanFactoryHelper.getBeanFactory().getBean(RemoteAccessor.class)
                .request(req.getRequestMethod(), null, req.toJsonString(), callback);
    }

    public void sendRequest(RequestData req, TextTaskCallback callback) {
        requestRemoteText(req, this, callback);
    }

    /**
     * Later getBean(LoginUserResult.class) lookups, such as those in the settings callbacks and
     * the My tab, read the user stored here.
     */
    public void addLoginUserBeanToFactory(LoginUserResult user) {
        BeanFactoryHelper.getBeanFactory().putBean(LoginUserResult.class, user);
    }
}
