// Stand-in for the Tencent IM SDK: a conversation and its messages, kept in memory.
package com.tencent;

import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.presentation.event.MessageEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /** A message arrives in this conversation: stored, then MessageEvent is raised. */
    public void addMessage(TIMMessage msg) {
        msg.conversation = this;
        messages.add(msg);
        MessageEvent.getInstance().onNewMessage(msg);
    }

    /** The newest count messages, newest first, answered on the main thread. */
    public void getMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> cb) {
        // last is ignored, so each call gives the newest messages; the Tencent SDK reads back from
        // last when given.
        List<TIMMessage> list = new ArrayList<>(messages);
        Collections.reverse(list);
        new Handler(Looper.getMainLooper()).post(() -> cb.onSuccess(list.subList(0, Math.min(count, list.size()))));
    }
}
