package com.belvaza.im.activity;

import com.alibaba.fastjson.JSONObject;
import com.walkersoft.mobile.client.ResponseData;
import com.belvaza.im.db.ContactDao;
import com.belvaza.im.db.FriendDao;
import com.belvaza.rest.task.RestResponseCallback;

/** 通讯录应答：分组和好友存入缓存，再显示分组（发起群聊时列出联系人）；有无应答都停止刷新 */
class CatalogCallback extends RestResponseCallback {

    final CataLogTreeActivity activity;
    /** 联系人缓存为空时发起群聊界面先取通讯录 */
    final CgroupCreateActivity picker;

    CatalogCallback(CataLogTreeActivity context) {
        activity = context;
        picker = null;
    }

    CatalogCallback(CgroupCreateActivity context) {
        activity = null;
        picker = context;
    }

    @Override
    protected ResponseData<?> createResponseData(String text) {
        return new ResponseData<>(JSONObject.class);
    }

    @Override
    protected void success(Object result) {
        JSONObject json = (JSONObject) result;
        long id = (picker == null ? activity.currentUser : picker.currentUser).getId();
        new ContactDao().saveGroups(id, json.getString("groups"));
        new FriendDao().saveFriends(id, json.getString("friends"));
        if (picker != null) {
            new FriendLoadTask(picker).execute(id);
        } else {
            new GroupListCallback(activity).onGroupsLoaded(activity.contactDao.queryGroups(id));
        }
    }

    @Override
    public void closeUI() {
        if (activity != null) {
            activity.refreshLayout.stopRefresh();
        }
    }
}
