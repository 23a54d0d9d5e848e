package com.belvaza.ui.activity.ecard;

import android.view.View;

//第三方方式的选择图标（标签为行位置）：同点击该行
class ThirdWaySelectClickListener implements View.OnClickListener {
    final EcardChargePayWayAppActivity activity;

    ThirdWaySelectClickListener(EcardChargePayWayAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new ThirdWayItemClickListener(activity).onItemClick(null, v, (Integer) v.getTag(), 0);
    }
}
