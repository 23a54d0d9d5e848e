/*
 * Callback for requesting a verification code for a chosen phone number. createResponseData makes
 * the response parse as DefaultResResult, and success casts to it and calls onCodeSent. onCodeSent
 * ignores the result and starts verification on MessageChoosePhoneActivity with the phone captured
 * at construction.
 */
package com.belvaza.ui.activity;

import com.walkersoft.mobile.client.ResponseData;
import com.belvaza.rest.entities.DefaultResResult;
import com.belvaza.rest.entities.DefaultResponseData;
import com.belvaza.rest.task.RestResponseCallback;

class MessageCodeCallback extends RestResponseCallback {
    /**
     * The number the code was requested for, so startVerify gets that number and not the screen's
     * current input.
     */
    final String phone;

    final MessageChoosePhoneActivity activity;

    MessageCodeCallback(MessageChoosePhoneActivity act, String phone) {
        this.activity = act;
        this.phone = phone;
    }

    protected void onCodeSent(DefaultResResult result) {
        this.activity.startVerify(phone);
    }

    protected ResponseData<DefaultResResult> createResponseData(
            String path) {
        return new DefaultResponseData();
    }

    @SuppressWarnings("unchecked")
    protected void success(Object result) {
        onCodeSent((DefaultResResult) result);
    }
}
