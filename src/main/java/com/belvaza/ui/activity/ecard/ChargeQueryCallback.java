/*
 * Callback for the charge query request. It builds a QuancunResponseData for the reply, and on
 * success closes the activity's progress dialog and ends the charge, first showing the server
 * message unless code 100604 came back while a new PayDialogController reports no dialog shown. On
 * failure it closes the dialog and passes the message to onChargeFailed.
 */
package com.belvaza.ui.activity.ecard;

import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.remote.support.TextTaskCallback;
import com.belvaza.rest.entities.QuancunResponseData;
import com.belvaza.rest.entities.QuancunResult;
import com.belvaza.ui.activity.ecard.showpaydialog.PayDialogController;

class ChargeQueryCallback extends TextTaskCallback {
    final EcardChargePayWayAppActivity activity;

    ChargeQueryCallback(EcardChargePayWayAppActivity activity) {
        this.activity = activity;
    }

    protected void handleResult(QuancunResult data) {
        activity.closeProgressDialog();
        // A null result only closes the progress dialog; finishCharge is not called.
        if (data != null) {
            if (data.getCode() == 100604) {
                PayDialogController controller = new PayDialogController();
                // With code 100604 the toast is skipped when no dialog is shown, but finishCharge
                // runs in both branches.
                if (!controller.isShowDialog()) {
                    activity.finishCharge();
                } else {
                    activity.showToastMessage(data.get_message());
                    activity.finishCharge();
                }
            } else {
                activity.showToastMessage(data.get_message());
                activity.finishCharge();
            }
        }
    }

    @Override
    public void closeUI() {
        super.closeUI();
    }

    @Override
    protected ResponseData<QuancunResult> createResponseData(String text) {
        return new QuancunResponseData();
    }

    @Override
    protected void failed(String message) {
        activity.closeProgressDialog();
        activity.onChargeFailed(message);
    }

    @Override
    protected void success(Object data) {
        handleResult((QuancunResult) data);
    }
}
