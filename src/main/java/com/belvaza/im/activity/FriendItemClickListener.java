package com.belvaza.im.activity;

import android.view.View;
import android.widget.AdapterView;

import com.belvaza.rest.entities.my.FriendInfo;

/** 点选联系人：选中或取消选中 */
class FriendItemClickListener implements AdapterView.OnItemClickListener {

    final CgroupCreateActivity activity;

    FriendItemClickListener(CgroupCreateActivity context) {
        activity = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FriendInfo f = activity.adapter.getItem(position);
        if (!activity.selectedFriends.remove(f.getId())) {
            activity.selectedFriends.add(f.getId());
        }
        activity.applySelection(f, activity.selectedFriends);
        activity.adapter.notifyDataSetChanged();
    }
}
