/*
 * Callback for the unbind request. On success it clears the bind flags on the LoginUserResult
 * bean, saves it as the login user in the application preferences, sends the user-info change,
 * returns RESULT_OK and finishes, then shows the server message. On failure it closes the progress
 * dialog and re-enables the unbind button, and on a remote error it posts the error message to the
 * activity handler.
 */
package com.belvaza.ui.activity.ecard;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.walkersoft.remote.RemoteAccessorException;
import com.walkersoft.remote.support.TextTaskCallback;
import com.belvaza.rest.entities.DefaultResResult;
import com.belvaza.rest.entities.DefaultResponseData;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.ui.widget.ToastHelper;

class UnbindCallback extends TextTaskCallback {
    final EcardUnbindActivity activity;

    UnbindCallback(EcardUnbindActivity activity) {
        this.activity = activity;
    }

    protected void handleResult(DefaultResResult data) {
        activity.closeProgressDialog();
        LoginUserResult resultObj = BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class);
        // Both bind flags are cleared before the user is saved, so the stored login user shows no
        // bound card.
        resultObj.setBindCard(false);
        resultObj.setIsBindEcard(false);
        activity.getApplicationPreference().setLoginUser(resultObj);
        activity.setUserInfoChangeBroadcast();
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        ToastHelper.show(activity, data.getMessage_());
    }

    @Override
    protected ResponseData<DefaultResResult> createResponseData(String text) {
        return new DefaultResponseData();
    }

    @Override
    public void error(RemoteAccessorException e) {
        super.error(e);
        // Only obj is set, so the message reaches the handler with what left at its default of 0.
        Message msg = new Message();
        msg.obj = e.getMessage();
        activity.handler.sendMessage(msg);
    }

    @Override
    protected void failed(String message) {
        super.failed(message);
        activity.closeProgressDialog();
        // Re-enabling the button lets the user try the unbind again after a failure.
        activity.unbindButton.setEnabled(true);
    }

    @Override
    protected void success(Object data) {
        handleResult((DefaultResResult) data);
    }
}
