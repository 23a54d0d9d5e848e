// Stand-in for the Easemob chat SDK: a conversation's text messages; g() is their count.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String user;
    private final List<String> messages = new ArrayList<>();
    private long lastTime;

    EMConversation(String user) {
        this.user = user;
    }

    public String getUserName() {
        return user;
    }

    public void addMessage(String text) {
        messages.add(text);
        lastTime = System.currentTimeMillis() / 1000;
    }

    public int g() {
        return messages.size();
    }

    public String getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** 秒 */
    public long getLastTime() {
        return lastTime;
    }
}
