package com.belvaza.im.activity;

import android.os.AsyncTask;

import com.newcapec.mobile.ncp.im.entities.GroupInfo;

import java.util.List;

/** 从缓存读取通讯录分组后交给 GroupListCallback */
class CatalogLoadTask extends AsyncTask<Long, Void, List<GroupInfo>> {

    final CataLogTreeActivity activity;

    CatalogLoadTask(CataLogTreeActivity context) {
        activity = context;
    }

    @Override
    protected List<GroupInfo> doInBackground(Long... ids) {
        return activity.contactDao.queryGroups(ids[0]);
    }

    @Override
    protected void onPostExecute(List<GroupInfo> groups) {
        new GroupListCallback(activity).onGroupsLoaded(groups);
    }
}
