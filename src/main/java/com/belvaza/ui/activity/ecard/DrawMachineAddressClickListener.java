/*
 * Link on the charge success screen that records the click and opens the draw machine location
 * page in JsMethodWebViewActivity, passing a fixed title and the URL from the activity's
 * chargeResult.
 */
package com.belvaza.ui.activity.ecard;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.belvaza.utils.ClickStatistics;
import com.belvaza.web.api.JsMethodWebViewActivity;

//点击查看领款机位置链接事件
class DrawMachineAddressClickListener implements View.OnClickListener {
    final EcardChargeSuccessActivity activity;

    DrawMachineAddressClickListener(EcardChargeSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ClickStatistics.recordChargeSuccessClick(activity.getBaseContext(), "查看领款机位置");

        String drawMachineUrl = activity.chargeResult.getDrawMoneyMachineAddressURL();
        // With a null or empty URL, the tap only records the statistics.
        if (!TextUtils.isEmpty(drawMachineUrl)) {
            Intent intent = new Intent(activity, JsMethodWebViewActivity.class);
            intent.putExtra("title", "领款机位置");
            intent.putExtra("webpath", drawMachineUrl);
            activity.startActivity(intent);
        }
    }
}
