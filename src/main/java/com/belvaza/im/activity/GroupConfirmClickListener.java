package com.belvaza.im.activity;

import android.view.View;

import com.tencent.TIMGroupMemberInfo;
import com.belvaza.rest.entities.my.FriendInfo;

import java.util.ArrayList;
import java.util.List;

/** 确定：选中的人建群 */
class GroupConfirmClickListener implements View.OnClickListener {

    final CgroupCreateActivity activity;

    GroupConfirmClickListener(CgroupCreateActivity context) {
        activity = context;
    }

    @Override
    public void onClick(View v) {
        List<TIMGroupMemberInfo> members = new ArrayList<>();
        for (FriendInfo f : activity.friends) {
            if (f.isChecked()) {
                members.add(new TIMGroupMemberInfo(String.valueOf(f.getId()), f.getName()));
            }
        }
        activity.confirm(members);
    }
}
