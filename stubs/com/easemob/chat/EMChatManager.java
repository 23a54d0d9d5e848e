// Stand-in for the Easemob chat SDK: the conversations by user name, kept in memory.
package com.easemob.chat;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {
    private static final EMChatManager INSTANCE = new EMChatManager();
    private final Map<String, EMConversation> conversations = new HashMap<>();

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    /** The conversation with user, created empty when there is none yet. */
    public EMConversation getConversation(String user) {
        return conversations.computeIfAbsent(user, EMConversation::new);
    }
}
