/*
 * Handles the order lookup that EcardChargeSuccessActivity sends. The response is read into a
 * QuancunResponseData, and on success the QuancunResult is cast and passed unchanged to
 * showChargeResult, which draws the order steps and the link row.
 */
package com.belvaza.ui.activity.ecard;

import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.remote.support.TextTaskCallback;
import com.belvaza.rest.entities.QuancunResponseData;
import com.belvaza.rest.entities.QuancunResult;

//充值成功界面查询订单步骤的回调
class ChargeResultCallback extends TextTaskCallback {
    final EcardChargeSuccessActivity activity;

    ChargeResultCallback(EcardChargeSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ResponseData<QuancunResult> createResponseData(String text) {
        return new QuancunResponseData();
    }

    @Override
    protected void success(Object data) {
        activity.showChargeResult((QuancunResult) data);
    }
}
