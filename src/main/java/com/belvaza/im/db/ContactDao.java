package com.belvaza.im.db;

import com.newcapec.mobile.ncp.im.entities.GroupInfo;
import com.newcapec.mobile.ncp.im.entities.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通讯录缓存（按用户，进程内保存）：服务端下发的分组和最近联系人
 */
public class ContactDao {

    private static final Map<Long, List<GroupInfo>> GROUPS = new HashMap<Long, List<GroupInfo>>();
    private static final Map<Long, List<UserInfo>> RECENT = new HashMap<Long, List<UserInfo>>();

    public void saveGroups(long userId, List<GroupInfo> groups) {
        synchronized (GROUPS) {
            GROUPS.put(userId, groups);
        }
    }

    /**
     * 最近联系人分组（index -99，由 updaterecentcontacts 广播填充）在前，然后是通讯录分组；无通讯录时为空
     */
    public List<GroupInfo> queryGroups(long userId) {
        List<GroupInfo> list = new ArrayList<GroupInfo>();
        synchronized (GROUPS) {
            if (GROUPS.containsKey(userId) && !GROUPS.get(userId).isEmpty()) {
                GroupInfo recent = new GroupInfo();
                recent.setIndex(-99L);
                recent.setName("最近联系人");
                list.add(recent);
                list.addAll(GROUPS.get(userId));
            }
        }
        return list;
    }

    /**
     * 各分组里的全部联系人
     */
    public List<UserInfo> queryContacts(long userId) {
        List<UserInfo> list = new ArrayList<UserInfo>();
        for (GroupInfo g : queryGroups(userId)) {
            list.addAll(g.getChilds());
        }
        return list;
    }

    /**
     * 号码为 telNum 的联系人（每个分组中的一行）排到最近联系人的最前面
     */
    public void addRecentContact(long userId, String telNum) {
        List<UserInfo> dialed = new ArrayList<UserInfo>();
        for (UserInfo u : queryContacts(userId)) {
            if (telNum.equals(u.getTelNum())) {
                dialed.add(u);
            }
        }
        synchronized (GROUPS) {
            List<UserInfo> recent = RECENT.get(userId);
            if (recent == null) {
                recent = new ArrayList<UserInfo>();
                RECENT.put(userId, recent);
            }
            recent.addAll(0, dialed);
        }
    }

    /**
     * 最近拨打的在前；同一联系人可能出现多次
     */
    public List<UserInfo> queryRecentContacts(long userId) {
        synchronized (GROUPS) {
            List<UserInfo> recent = RECENT.get(userId);
            return recent == null ? new ArrayList<UserInfo>() : new ArrayList<UserInfo>(recent);
        }
    }
}
