/*
 * Callback for the order pay-status request. The reply's data string is parsed as JSON and its
 * payStatus is read. Status 1 or 2 sets determineOrder to true and finishes the charge. Any other
 * status, or JSON without payStatus, sets determineOrder to false and reports a failed or missing
 * status through notifyPayResult, and a null result does nothing.
 */
package com.belvaza.ui.activity.ecard;

import com.alibaba.fastjson.JSONObject;
import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.remote.support.TextTaskCallback;
import com.belvaza.rest.entities.DefaultPayResResult;
import com.belvaza.rest.entities.DefaultPayResponseData;
import com.belvaza.ui.activity.ecard.showpaydialog.PayDialogController;

//充值获取订单状态接口回调
class DefaultPayStatusCallback extends TextTaskCallback {
    final EcardChargePayWayAppActivity activity;

    DefaultPayStatusCallback(EcardChargePayWayAppActivity activity) {
        this.activity = activity;
    }

    protected void handleResult(DefaultPayResResult data) {
        if (data != null) {
            // When parsing gives null, the case is handled the same as a missing payStatus key.
            JSONObject dataJson = JSONObject.parseObject(data.getData());
            if (dataJson != null && dataJson.containsKey("payStatus")) {
                String orderInfo = dataJson.getString("payStatus");
                System.out.print("解析订单状态完毕：" + System.currentTimeMillis() + "\n");

                // Integer.valueOf needs a numeric string such as "2"; a non-numeric payStatus
                // throws NumberFormatException here.
                int payStatus = Integer.valueOf(orderInfo);
                if (payStatus == 2 || payStatus == 1) {
                    activity.determineOrder = true;//确认订单
                    // Whatever the code and the dialog state, status 1 or 2 ends in finishCharge.
                    if (data.getCode_() == 100604) {
                        PayDialogController controller = new PayDialogController();
                        if (!controller.isShowDialog()) {
                            activity.finishCharge();
                        } else {
                            activity.finishCharge();
                        }

                    } else {
                        activity.finishCharge();
                    }

                } else {
                    //通知结果失败
                    activity.determineOrder = false;//确认订单
                    // PAY_STATUS_FAILED covers every parsed status other than 1 and 2, such as 0
                    // or 3.
                    activity.notifyPayResult(EcardChargePayWayAppActivity.PAY_RESULT, EcardChargePayWayAppActivity.PAY_STATUS_FAILED);
                }
            } else {
                //通知结果失败
                activity.determineOrder = false;//确认订单
                // PAY_STATUS_MISSING is sent when the JSON has no payStatus key or does not parse
                // to an object.
                activity.notifyPayResult(EcardChargePayWayAppActivity.PAY_RESULT, EcardChargePayWayAppActivity.PAY_STATUS_MISSING);
            }
        }
    }

    @Override
    protected ResponseData<DefaultPayResResult> createResponseData(String text) {
        return new DefaultPayResponseData();
    }

    @Override
    protected void success(Object data) {
        handleResult((DefaultPayResResult) data);
    }
}
