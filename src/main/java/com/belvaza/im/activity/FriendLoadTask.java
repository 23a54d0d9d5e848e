package com.belvaza.im.activity;

import android.os.AsyncTask;

import com.newcapec.mobile.ncp.im.entities.UserInfo;
import com.walkersoft.mobile.core.util.LogUtils;
import com.belvaza.rest.entities.my.FriendInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @description：获取联系人和好友
 */
class FriendLoadTask extends AsyncTask<Long, Void, List<FriendInfo>> {

    final CgroupCreateActivity activity;

    FriendLoadTask(CgroupCreateActivity context) {
        activity = context;
    }

    /**
     * Contacts that are also friends (same id) are dropped. The remaining contacts are converted
     * and merged with the friends, then sorted by FriendInfo's natural order. Any exception is
     * logged and returns null instead of a partial list.
     */
    protected List<FriendInfo> loadFriends(Long... ids) {
        List<FriendInfo> fdArray = null;

        try {
            fdArray = new ArrayList<FriendInfo>();
            List<UserInfo> ctArray = activity.contactDao.queryContacts(activity.currentUser.getId());
            List<FriendInfo> usArray = activity.friendDao.queryFriends(activity.currentUser.getId());

            //删除联系人分组的好友
            for (int j = 0; j < usArray.size(); j++) {
                long userID = usArray.get(j).getId();

                for (int i = 0; i < ctArray.size(); i++) {
                    UserInfo uItem = ctArray.get(i);
                    if (uItem.getID().longValue() == userID) {
                        ctArray.remove(uItem);
                        // Stepping back re-checks the element that shifted into the removed slot.
                        // Example: for ids [5,5,7] with friend 5, both 5s are removed.
                        i--;
                    }
                }

            }
            // 联系人组织
            for (UserInfo item : ctArray) {
                fdArray.add(activity.toFriendInfo(item));
            }

            //好友组织
            for (FriendInfo item : usArray) {
                fdArray.add(item);
            }

            // 组织后排序
            Collections.sort(fdArray);
        } catch (Exception ex) {
            LogUtils.debug("通讯录加载失败：" + ex);
            fdArray = null;
        }
        return fdArray;
    }

    /**
     * Runs on the UI thread. The earlier selection is applied to each friend before the list
     * reaches the adapter. A failed load (null) keeps the current list.
     */
    protected void onFriendsLoaded(List<FriendInfo> friends) {
        if (friends == null) {
            return;
        }
        for (FriendInfo f : friends) {
            activity.applySelection(f, activity.selectedFriends);
        }
        activity.adapter.setData(friends);
        activity.friends = friends;
        LogUtils.debug("通讯录数据已重新加载。" + System.currentTimeMillis());

    }

    @Override
    protected List<FriendInfo> doInBackground(Long... params) {
        // The database queries run here, off the UI thread.
        return loadFriends(params);
    }

    @Override
    protected void onPostExecute(List<FriendInfo> result) {
        onFriendsLoaded(result);
    }
}
