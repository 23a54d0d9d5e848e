package com.belvaza.im.db;

import com.belvaza.rest.entities.my.FriendInfo;

import java.util.List;

/** 好友缓存（本地库，按用户）：随通讯录一起从服务端下发 */
public class FriendDao {

    public void saveFriends(long userId, String friends) {
        ContactDao.save("im_friends" + userId, friends);
    }

    public List<FriendInfo> queryFriends(long userId) {
        return ContactDao.load("im_friends" + userId, FriendInfo.class);
    }
}
