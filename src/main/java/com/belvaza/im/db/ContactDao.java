package com.belvaza.im.db;

import com.newcapec.mobile.ncp.im.entities.GroupInfo;
import com.newcapec.mobile.ncp.im.entities.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** 通讯录缓存（按用户，进程内保存）：服务端下发的分组和拨过号的最近联系人 */
public class ContactDao {

    private static final Map<Long, List<GroupInfo>> GROUPS = new ConcurrentHashMap<>();
    private static final Map<Long, List<UserInfo>> RECENT = new ConcurrentHashMap<>();

    public void saveGroups(long userId, List<GroupInfo> groups) {
        GROUPS.put(userId, groups);
    }

    /** 最近联系人分组（index -99，由 updaterecentcontacts 广播填充）在前，然后是通讯录分组；无通讯录时为空 */
    public List<GroupInfo> queryGroups(long userId) {
        List<GroupInfo> list = new ArrayList<>();
        List<GroupInfo> groups = GROUPS.getOrDefault(userId, list);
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

    /** 号码为 telNum 的联系人（每个分组中的一行）排到最近联系人的最前面 */
    public void addRecentContact(long userId, String telNum) {
        List<UserInfo> recent = RECENT.computeIfAbsent(userId, id -> new ArrayList<>());
        for (UserInfo u : queryContacts(userId)) {
            if (telNum.equals(u.getTelNum())) {
                recent.add(0, u);
            }
        }
    }

    /** 最近拨打的在前；同一联系人可能出现多次 */
    public List<UserInfo> queryRecentContacts(long userId) {
        return new ArrayList<>(RECENT.getOrDefault(userId, new ArrayList<>()));
    }
}
