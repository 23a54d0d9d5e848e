// Stand-in for the Tencent IM demo's event bus: friend requests, additions, deletions (data: the ids) and read
// receipts; the stand-in SDK keeps no friends, so nothing raises it.
package com.tencent.qcloud.presentation.event;

import java.util.Observable;

public class FriendshipEvent extends Observable {
    private static final FriendshipEvent INSTANCE = new FriendshipEvent();

    public enum NotifyType {
        ADD_REQ, READ_MSG, ADD, DEL
    }

    public static class NotifyCmd {
        public NotifyType type;
        public Object data;
    }

    public static FriendshipEvent getInstance() {
        return INSTANCE;
    }
}
