// Stand-in for the Tencent IM demo's event bus: groups added or updated (data: the TIMGroupCacheInfo) or deleted (data: the id).
package com.tencent.qcloud.presentation.event;

import java.util.Observable;

public class GroupEvent extends Observable {
    private static final GroupEvent INSTANCE = new GroupEvent();

    public enum NotifyType {
        ADD, UPDATE, DEL
    }

    public static class NotifyCmd {
        public final NotifyType type;
        public final Object data;

        NotifyCmd(NotifyType type, Object data) {
            this.type = type;
            this.data = data;
        }
    }

    public static GroupEvent getInstance() {
        return INSTANCE;
    }

    public void notifyChange(NotifyType type, Object data) {
        setChanged();
        notifyObservers(new NotifyCmd(type, data));
    }
}
