// Stand-in for the Tencent IM SDK (a chat service that can't be had): the signed-in user, conversations and
// groups kept in memory; group changes are raised through GroupEvent as the real SDK would.
package com.tencent;

import com.tencent.qcloud.presentation.event.GroupEvent;

import java.util.ArrayList;
import java.util.List;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private final List<TIMConversation> conversations = new ArrayList<>();
    private final List<TIMGroupCacheInfo> groups = new ArrayList<>();
    private String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String user) {
        loginUser = user;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public long getConversationCount() {
        return conversations.size();
    }

    public TIMConversation getConversationByIndex(long index) {
        return conversations.get((int) index);
    }

    /** The conversation with peer, created when there is none yet. */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        for (TIMConversation c : conversations) {
            if (c.getType() == type && c.getPeer().equals(peer)) {
                return c;
            }
        }
        TIMConversation c = new TIMConversation(type, peer);
        conversations.add(c);
        return c;
    }

    public boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        return conversations.removeIf(c -> c.getType() == type && c.getPeer().equals(peer));
    }

    /** A group the signed-in user is in, or null. */
    public TIMGroupCacheInfo getGroup(String id) {
        for (TIMGroupCacheInfo g : groups) {
            if (g.getIdentify().equals(id) && g.indexOf(loginUser) >= 0) {
                return g;
            }
        }
        return null;
    }

    /** A group owned by the signed-in user with these members; returns its id. */
    public String createGroup(String name, List<TIMGroupMemberInfo> members) {
        // The id comes back at once; in the Tencent SDK, groups are created through
        // TIMGroupManager, which answers through a callback.
        TIMGroupCacheInfo g = new TIMGroupCacheInfo("group" + groups.size(), name, loginUser);
        g.members.addAll(members);
        groups.add(g);
        getConversation(TIMConversationType.Group, g.getIdentify());
        GroupEvent.getInstance().notifyChange(GroupEvent.NotifyType.ADD, g);
        return g.getIdentify();
    }

    public void addGroupMembers(String id, List<TIMGroupMemberInfo> members) {
        TIMGroupCacheInfo g = getGroup(id);
        for (TIMGroupMemberInfo m : members) {
            if (g.indexOf(m.getUser()) < 0) {
                g.members.add(m);
            }
        }
        GroupEvent.getInstance().notifyChange(GroupEvent.NotifyType.UPDATE, g);
    }

    public void deleteGroupMembers(String id, List<String> users, TIMValueCallBack<List<TIMGroupMemberResult>> cb) {
        TIMGroupCacheInfo g = getGroup(id);
        List<TIMGroupMemberResult> results = new ArrayList<>();
        for (String user : users) {
            g.members.remove(g.indexOf(user));
            results.add(new TIMGroupMemberResult());
        }
        GroupEvent.getInstance().notifyChange(GroupEvent.NotifyType.UPDATE, g);
        cb.onSuccess(results);
    }

    public void quitGroup(String id, TIMCallBack cb) {
        TIMGroupCacheInfo g = getGroup(id);
        g.members.remove(g.indexOf(loginUser));
        GroupEvent.getInstance().notifyChange(GroupEvent.NotifyType.DEL, id);
        cb.onSuccess();
    }
}
