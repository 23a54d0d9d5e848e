/*
 * Back button on the charge success screen: records the click, sends the user-info change
 * broadcast, then returns RESULT_OK and closes the activity.
 */
package com.belvaza.ui.activity.ecard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belvaza.utils.ClickStatistics;

//点击返回事件
class ChargeSuccessBackClickListener implements View.OnClickListener {
    final EcardChargeSuccessActivity activity;

    ChargeSuccessBackClickListener(EcardChargeSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ClickStatistics.recordChargeSuccessClick(activity.getBaseContext(), "返回按钮");

        activity.sendBroadcast(new Intent("com.belvaza.ui.activity.mysetting.userinfo_change"));
        // The result is set before finish, since a result set after finish does not reach the
        // caller.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
