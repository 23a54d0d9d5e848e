/*
 * Callback for resending the SMS code. On success it shows a notice, resets the activity's
 * countdown to 90, disables resendView and starts a new CountdownThread. MessageCountdownHandler
 * enables the view again when the count reaches 0.
 */
package com.belvaza.ui.activity;

import com.walkersoft.mobile.client.ResponseData;
import com.belvaza.rest.entities.DefaultResResult;
import com.belvaza.rest.entities.DefaultResponseData;
import com.belvaza.rest.task.RestResponseCallback;

class MessageResendCallback extends RestResponseCallback {
    final MessageLoginAndRegistActivity activity;

    MessageResendCallback(MessageLoginAndRegistActivity act) {
        this.activity = act;
    }

    protected void onCodeResent(DefaultResResult result) {
        this.activity.showToastMessage("已重发短信，请注意查收。");
        // The countdown is reset before the thread starts, so the thread begins from 90 rather
        // than the 0 left by a finished countdown.
        this.activity.countdown = 90;
        this.activity.resendView.setEnabled(false);
        // CountdownThread is an inner class of the activity, so it is created through the activity
        // instance.
        this.activity.new CountdownThread().start();
    }

    protected ResponseData<DefaultResResult> createResponseData(
            String path) {
        return new DefaultResponseData();
    }

    @SuppressWarnings("unchecked")
    protected void success(Object result) {
        onCodeResent((DefaultResResult) result);
    }
}
