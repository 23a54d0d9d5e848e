// Stand-in for the Tencent IM SDK (a chat service that can't be had): the signed-in user, conversations and
// groups kept in memory; changes are raised through MessageEvent / GroupEvent as the real SDK would.
package com.tencent;

import com.tencent.qcloud.presentation.event.GroupEvent;

import java.util.ArrayList;
import java.util.List;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private final List<TIMConversation> conversations = new ArrayList<>();
    private final List<TIMGroupCacheInfo> groups = new ArrayList<>();
    private String loginUser;
    private int nextGroup = 1;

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
        for (TIMConversation c : conversations) {
            if (c.getType() == type && c.getPeer().equals(peer)) {
                return conversations.remove(c);
            }
        }
        return false;
    }

    /** A group the signed-in user is in, or null. */
    public TIMGroupCacheInfo getGroup(String id) {
        for (TIMGroupCacheInfo g : groups) {
            if (g.getIdentify().equals(id) && g.hasMember(loginUser)) {
                return g;
            }
        }
        return null;
    }

    /** Creates a group owned by the signed-in user with these members (the owner joins too); returns its id. */
    public String createGroup(String name, List<TIMGroupMemberInfo> members) {
        TIMGroupCacheInfo g = new TIMGroupCacheInfo("group" + nextGroup++, name, loginUser);
        g.members.addAll(members);
        if (!g.hasMember(loginUser)) {
            g.members.add(0, new TIMGroupMemberInfo(loginUser, loginUser));
        }
        groups.add(g);
        getConversation(TIMConversationType.Group, g.getIdentify());
        GroupEvent.getInstance().notifyChange(GroupEvent.NotifyType.ADD, g);
        return g.getIdentify();
    }

    public void addGroupMembers(String id, List<TIMGroupMemberInfo> members) {
        TIMGroupCacheInfo g = getGroup(id);
        for (TIMGroupMemberInfo m : members) {
            if (g != null && !g.hasMember(m.getUser())) {
                g.members.add(m);
            }
        }
        GroupEvent.getInstance().notifyChange(GroupEvent.NotifyType.UPDATE, g);
    }

    /** Only the owner may remove members. */
    public void deleteGroupMembers(String id, List<String> users, TIMValueCallBack<List<TIMGroupMemberResult>> cb) {
        TIMGroupCacheInfo g = getGroup(id);
        if (g == null || !g.getOwner().equals(loginUser)) {
            cb.onError(10004, "没有权限");
            return;
        }
        List<TIMGroupMemberResult> results = new ArrayList<>();
        for (TIMGroupMemberInfo m : g.getMembers()) {
            if (users.contains(m.getUser())) {
                g.members.remove(m);
                results.add(new TIMGroupMemberResult(m.getUser()));
            }
        }
        GroupEvent.getInstance().notifyChange(GroupEvent.NotifyType.UPDATE, g);
        cb.onSuccess(results);
    }

    public void quitGroup(String id, TIMCallBack cb) {
        TIMGroupCacheInfo g = getGroup(id);
        if (g == null) {
            cb.onError(10007, "不在该群中");
            return;
        }
        for (TIMGroupMemberInfo m : g.getMembers()) {
            if (m.getUser().equals(loginUser)) {
                g.members.remove(m);
            }
        }
        GroupEvent.getInstance().notifyChange(GroupEvent.NotifyType.DEL, id);
        cb.onSuccess();
    }
}
