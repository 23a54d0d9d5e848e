// Stand-in for the Tencent IM SDK: a group with its owner and members, kept in memory.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMGroupCacheInfo {
    private final String identify;
    private final String name;
    private final String owner;
    final List<TIMGroupMemberInfo> members = new ArrayList<>();

    TIMGroupCacheInfo(String identify, String name, String owner) {
        this.identify = identify;
        this.name = name;
        this.owner = owner;
    }

    public String getIdentify() {
        return identify;
    }

    public String getName() {
        return name;
    }

    public String getOwner() {
        return owner;
    }

    public List<TIMGroupMemberInfo> getMembers() {
        return new ArrayList<>(members);
    }

    int indexOf(String user) {
        for (int i = 0; i < members.size(); i++) {
            if (members.get(i).getUser().equals(user)) {
                return i;
            }
        }
        return -1;
    }
}
