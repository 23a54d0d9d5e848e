/*
 * Handles the ECARD_PAY_ORDER reply. It parses the order number out of the data JSON and stores it
 * on the activity. It then sends the follow-up query, ECARD_QUANCUN for bank payments or
 * ECARD_PAY_STATUS otherwise, with a callback to match. A failed order is reported through
 * onChargeFailed.
 */
package com.belvaza.ui.activity.ecard;

import com.alibaba.fastjson.JSONObject;
import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.remote.support.TextTaskCallback;
import com.belvaza.rest.entities.DefaultPayResResult;
import com.belvaza.rest.entities.DefaultPayResponseData;
import com.belvaza.rest.entities.ecard.EcardReqData;

//充值下单回调：银行卡接着查询圈存结果，第三方接着查询订单支付状态
class PayOrderCallback extends TextTaskCallback {
    final EcardChargePayWayAppActivity activity;
    final boolean bank;

    PayOrderCallback(EcardChargePayWayAppActivity activity, boolean bank) {
        this.activity = activity;
        this.bank = bank;
    }

    @Override
    protected ResponseData<DefaultPayResResult> createResponseData(String text) {
        return new DefaultPayResponseData();
    }

    @Override
    protected void success(Object data) {
        // Stored on the activity so finishCharge can later pass the same number to the success
        // screen.
        activity.orderNo = JSONObject.parseObject(((DefaultPayResResult) data).getData()).getString("orderNo");
        EcardReqData req = new EcardReqData(bank ? "ECARD_QUANCUN" : "ECARD_PAY_STATUS");
        req.setOrderNo(activity.orderNo);
        // The bank flag chosen in createOrder picks both the request name and its callback.
        activity.sendRequest(req, bank ? new ChargeQueryCallback(activity) : new DefaultPayStatusCallback(activity));
    }

    @Override
    protected void failed(String message) {
        // Closes the progress dialog, clears the dialog flag and reopens pay-way selection before
        // showing the message.
        activity.onChargeFailed(message);
    }
}
