package com.belvaza.im.activity;

import android.view.View;

/** 发起群聊：打开选人界面 */
class NewGroupClickListener implements View.OnClickListener {

    final CataLogTreeActivity activity;

    NewGroupClickListener(CataLogTreeActivity context) {
        activity = context;
    }

    @Override
    public void onClick(View v) {
        activity.openActivity(CgroupCreateActivity.class);
    }
}
