package com.belvaza.im.activity;

import com.alibaba.fastjson.JSONObject;
import com.walkersoft.mobile.client.ResponseData;
import com.belvaza.rest.task.RestResponseCallback;

/** 通讯录应答：分组和好友存入缓存，再显示分组；有无应答都停止刷新 */
class CatalogCallback extends RestResponseCallback {

    final CataLogTreeActivity activity;

    CatalogCallback(CataLogTreeActivity context) {
        activity = context;
    }

    @Override
    protected ResponseData<?> createResponseData(String text) {
        return new ResponseData<>(JSONObject.class);
    }

    @Override
    protected void success(Object result) {
        JSONObject json = (JSONObject) result;
        long id = activity.currentUser.getId();
        activity.contactDao.saveGroups(id, json.getString("groups"));
        activity.friendDao.saveFriends(id, json.getString("friends"));
        new GroupListCallback(activity).onGroupsLoaded(activity.contactDao.queryGroups(id));
    }

    @Override
    public void closeUI() {
        activity.refreshLayout.stopRefresh();
    }
}
