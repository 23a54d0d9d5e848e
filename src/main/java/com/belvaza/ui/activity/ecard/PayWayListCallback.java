/*
 * Handles the ECARD_PAY_WAYS reply. The data string is parsed as one JSON object and handed to
 * showPayWays, which fills the bank list and the third-party list from it.
 */
package com.belvaza.ui.activity.ecard;

import com.alibaba.fastjson.JSONObject;
import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.remote.support.TextTaskCallback;
import com.belvaza.rest.entities.DefaultPayResResult;
import com.belvaza.rest.entities.DefaultPayResponseData;

//支付方式列表接口回调
class PayWayListCallback extends TextTaskCallback {
    final EcardChargePayWayAppActivity activity;

    PayWayListCallback(EcardChargePayWayAppActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ResponseData<DefaultPayResResult> createResponseData(String text) {
        return new DefaultPayResponseData();
    }

    @Override
    protected void success(Object data) {
        activity.showPayWays(JSONObject.parseObject(((DefaultPayResResult) data).getData()));
    }
}
