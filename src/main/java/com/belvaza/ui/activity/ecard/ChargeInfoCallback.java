/*
 * Handles the reply to the charge-info request that EcardChargePayJineActivity sends when it
 * opens. The framework fills a DefaultPayResponseData. On success the result's data string is
 * parsed as one JSON object and passed to showChargeInfo, which builds the amount grid and the
 * card list from it.
 */
package com.belvaza.ui.activity.ecard;

import com.alibaba.fastjson.JSONObject;
import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.remote.support.TextTaskCallback;
import com.belvaza.rest.entities.DefaultPayResResult;
import com.belvaza.rest.entities.DefaultPayResponseData;

//充值信息（金额、卡号）接口回调
class ChargeInfoCallback extends TextTaskCallback {
    final EcardChargePayJineActivity activity;

    ChargeInfoCallback(EcardChargePayJineActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ResponseData<DefaultPayResResult> createResponseData(String text) {
        return new DefaultPayResponseData();
    }

    @Override
    protected void success(Object data) {
        activity.showChargeInfo(JSONObject.parseObject(((DefaultPayResResult) data).getData()));
    }
}
