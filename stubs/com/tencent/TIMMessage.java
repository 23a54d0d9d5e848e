// Stand-in for the Tencent IM SDK: one text message of a conversation.
package com.tencent;

public class TIMMessage {
    private final String text;
    private final long time = System.currentTimeMillis() / 1000;
    TIMConversation conversation;

    public TIMMessage(String text) {
        this.text = text;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getText() {
        return text;
    }

    /** 秒 */
    public long timestamp() {
        return time;
    }
}
