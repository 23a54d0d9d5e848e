package com.belvaza.im.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.alibaba.fastjson.JSON;
import com.belvaza.db.DatabaseHelper;
import com.newcapec.mobile.ncp.im.entities.GroupInfo;
import com.newcapec.mobile.ncp.im.entities.UserInfo;

import java.util.ArrayList;
import java.util.List;

/** 通讯录缓存（本地库 cache 表，按用户）：服务端下发的分组和拨过的号码 */
public class ContactDao {

    /** name 下存的列表，没有时为空 */
    static <T> List<T> load(String name, Class<T> type) {
        try (Cursor c = DatabaseHelper.getDatabase().query("cache", new String[] {"data"}, "name=?", new String[] {name}, null, null, null)) {
            return JSON.parseArray(c.moveToFirst() ? c.getString(0) : "[]", type);
        }
    }

    static void save(String name, String json) {
        ContentValues cv = new ContentValues();
        cv.put("name", name);
        cv.put("data", json);
        DatabaseHelper.getDatabase().replace("cache", null, cv);
    }

    public void saveGroups(long userId, String groups) {
        save("im_groups" + userId, groups);
    }

    /** 最近联系人分组（index -99，由 updaterecentcontacts 广播填充）在前，然后是通讯录分组；无通讯录时为空 */
    public List<GroupInfo> queryGroups(long userId) {
        List<GroupInfo> list = new ArrayList<>();
        List<GroupInfo> groups = load("im_groups" + userId, GroupInfo.class);
        if (!groups.isEmpty()) {
            GroupInfo recent = new GroupInfo();
            recent.index = -99L;
            recent.name = "最近联系人";
            list.add(recent);
            list.addAll(groups);
        }
        return list;
    }

    public List<UserInfo> queryContacts(long userId) {
        List<UserInfo> list = new ArrayList<>();
        for (GroupInfo g : queryGroups(userId)) {
            list.addAll(g.getChilds());
        }
        return list;
    }

    public void addRecentContact(long userId, String telNum) {
        List<String> tels = load("im_recent" + userId, String.class);
        tels.add(0, telNum);
        save("im_recent" + userId, JSON.toJSONString(tels));
    }

    /** 号码拨过的联系人（每个分组中的一行），最近拨打的在前；同一联系人可能出现多次 */
    public List<UserInfo> queryRecentContacts(long userId) {
        List<UserInfo> list = new ArrayList<>();
        List<UserInfo> contacts = queryContacts(userId);
        for (String tel : load("im_recent" + userId, String.class)) {
            for (UserInfo u : contacts) {
                if (tel.equals(u.getTelNum())) {
                    list.add(u);
                }
            }
        }
        return list;
    }
}
