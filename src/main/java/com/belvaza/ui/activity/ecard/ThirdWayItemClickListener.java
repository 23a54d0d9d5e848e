/*
 * Handles a tap on a third-party gateway row. It counts the tap and drops fast repeat clicks and
 * any tap made while canSelectPayWay is false. It then records the gateway with the truncated
 * amount, stores the gateway's id and name on the activity, and posts the ThirdPayWay to the
 * activity handler as msgThirdPayWay after 500 ms.
 */
package com.belvaza.ui.activity.ecard;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.walkersoft.common.ui.click.FastClickChecker;
import com.belvaza.rest.entities.ecard.ThirdPayWay;
import com.belvaza.ui.activity.ecard.showpaydialog.PayDialogController;
import com.belvaza.utils.ClickStatistics;

//第三方列表点击事件
class ThirdWayItemClickListener implements AdapterView.OnItemClickListener {
    final EcardChargePayWayAppActivity activity;

    ThirdWayItemClickListener(EcardChargePayWayAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // clickCount goes up for every tap, even one the checks below drop.
        activity.clickCount++;
        if (FastClickChecker.isFastClick()) {
            return;
        }

        // canSelectPayWay acts as a one-shot latch: the first accepted tap clears it, and later
        // taps return here while it stays false.
        if (activity.canSelectPayWay) {
            activity.canSelectPayWay = false;
        } else {
            return;
        }
        // The amount is parsed and truncated as for bank rows, so "30.5" is recorded as 30.
        ClickStatistics.recordPayWay(activity.context, activity.thirdPayWayAdapter.getDataList().get(position).getGateway_name(), (int) Double.parseDouble(activity.chargeAmount));

        ThirdPayWay item = activity.thirdPayWayAdapter.getDataList().get(position);
        activity.payWayId = item.getGateway_id();
        activity.payWayName = item.getGateway_name();

        // A still-pending gateway message is removed first, so only the newest selection is
        // delivered.
        activity.handler.removeMessages(activity.msgThirdPayWay);
        Message msg = Message.obtain();
        msg.what = activity.msgThirdPayWay;
        msg.obj = item;
        activity.handler.sendMessageDelayed(msg, 500);

        PayDialogController payController = new PayDialogController();
        payController.setPayInfo(activity.payWayId, activity.chargeAmount);
    }
}
