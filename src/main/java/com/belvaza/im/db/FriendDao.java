package com.belvaza.im.db;

import com.belvaza.rest.entities.my.FriendInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** 好友缓存（按用户，进程内保存）：随通讯录一起从服务端下发 */
public class FriendDao {

    private static final Map<Long, List<FriendInfo>> FRIENDS = new ConcurrentHashMap<>();

    public void saveFriends(long userId, List<FriendInfo> friends) {
        FRIENDS.put(userId, friends);
    }

    public List<FriendInfo> queryFriends(long userId) {
        return new ArrayList<>(FRIENDS.getOrDefault(userId, new ArrayList<>()));
    }
}
