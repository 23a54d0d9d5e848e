/*
 * Handles the ECARD_RECORDS reply. The data string is parsed as a JSON array of TradingRecordInfo
 * and added to the adapter one record at a time.
 */
package com.belvaza.ui.activity.ecard;

import com.alibaba.fastjson.JSONArray;
import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.remote.support.TextTaskCallback;
import com.belvaza.rest.entities.DefaultPayResResult;
import com.belvaza.rest.entities.DefaultPayResponseData;
import com.belvaza.rest.entities.ecard.TradingRecordInfo;

//交易明细接口回调：逐条加入列表
class TradingRecordCallback extends TextTaskCallback {
    final EcardNfcActivity activity;

    TradingRecordCallback(EcardNfcActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ResponseData<DefaultPayResResult> createResponseData(String text) {
        return new DefaultPayResponseData();
    }

    @Override
    protected void success(Object data) {
        // Cleared first, so a repeated successful reply replaces the records instead of appending
        // a duplicate set.
        activity.recordAdapter.clear();
        for (TradingRecordInfo record : JSONArray.parseArray(((DefaultPayResResult) data).getData(), TradingRecordInfo.class)) {
            activity.recordAdapter.addRecord(record);
        }
    }
}
