package com.belvaza.im.db;

import com.belvaza.rest.entities.my.FriendInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 好友缓存（按用户，进程内保存）：随通讯录一起从服务端下发
 */
public class FriendDao {

    private static final Map<Long, List<FriendInfo>> FRIENDS = new HashMap<Long, List<FriendInfo>>();

    public void saveFriends(long userId, List<FriendInfo> friends) {
        synchronized (FRIENDS) {
            FRIENDS.put(userId, friends);
        }
    }

    public List<FriendInfo> queryFriends(long userId) {
        synchronized (FRIENDS) {
            List<FriendInfo> list = FRIENDS.get(userId);
            return list == null ? new ArrayList<FriendInfo>() : new ArrayList<FriendInfo>(list);
        }
    }
}
