/*
 * Handles a tap on a bank card row of the pay-way list: it records the choice for statistics,
 * copies the row's id and bank name into the activity, starts the bank payment and passes the same
 * id and amount to a new PayDialogController.
 */
package com.belvaza.ui.activity.ecard;

import android.view.View;
import android.widget.AdapterView;

import com.belvaza.rest.entities.ecard.BankPayWay;
import com.belvaza.ui.activity.ecard.showpaydialog.PayDialogController;
import com.belvaza.utils.ClickStatistics;

//银行卡列表点击事件
class BankWayItemClickListener implements AdapterView.OnItemClickListener {
    final EcardChargePayWayAppActivity activity;

    BankWayItemClickListener(EcardChargePayWayAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The amount string is parsed as a double and truncated to int, so "50.8" is recorded as
        // 50; a non-numeric amount throws NumberFormatException before the selection is stored.
        ClickStatistics.recordPayWay(activity.context, activity.bankPayWayAdapter.getDataList().get(position).getBankName(), (int) Double.parseDouble(activity.chargeAmount));

        BankPayWay item = activity.bankPayWayAdapter.getDataList().get(position);
        // The id and name are stored on the activity before startBankPay is called, so the
        // activity's fields hold this row when it runs.
        activity.payWayId = item.getId();
        activity.payWayName = item.getBankName();
        activity.startBankPay();

        PayDialogController payController = new PayDialogController();
        payController.setPayInfo(activity.payWayId, activity.chargeAmount);
    }
}
