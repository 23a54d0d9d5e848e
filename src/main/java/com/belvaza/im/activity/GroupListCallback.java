/*
 * Takes the result of a group load: a null or empty one ends the pull-to-refresh, anything else
 * rebuilds the tree with a new adapter and expands every group.
 */
package com.belvaza.im.activity;

import com.newcapec.mobile.ncp.im.entities.GroupInfo;
import com.newcapec.mobile.ncp.im.service.callback.OnGroupsLoadedListener;
import com.walkersoft.mobile.core.util.LogUtils;
import com.belvaza.enterprise.xnairport.R;

import java.util.List;

/**
 * @description：群组列表回调
 */
class GroupListCallback implements OnGroupsLoadedListener {
    final CataLogTreeActivity activity;

    GroupListCallback(CataLogTreeActivity context) {
        activity = context;
    }

    @Override
    public void onGroupsLoaded(List<GroupInfo> models) {
        if (models == null || models.size() <= 0) {
            activity.refreshLayout.stopRefresh();
        } else {
            //重新刷新adapter
            activity.treeView.setHeaderView(activity.getLayoutInflater().inflate(R.layout.item_im_tree_group, activity.treeView, false));
            // Each load builds a new adapter, so the search text and filter copy start empty;
            // clearGroups then appendGroups leave the null header slot at position 0 ahead of the
            // loaded groups.
            activity.adapter = new CatalogTreeAdapter(activity, activity.treeView);
            activity.adapter.clearGroups();
            activity.adapter.appendGroups(models);
            LogUtils.debug("通讯录数据已重新加载。" + System.currentTimeMillis());
            activity.treeView.setAdapter(activity.adapter);
            activity.showRecentContacts();
            for (int i = 0; i < activity.adapter.getGroupCount(); i++) {
                activity.treeView.expandGroup(i);
            }
        }
    }
}
