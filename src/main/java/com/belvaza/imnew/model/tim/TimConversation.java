/*
 * Adapts a TIM conversation to the shared Conversation type. Peer and type come from the wrapped
 * object, while summary and time come from a separately set last message. Until setLastMessage is
 * called, they read as an empty string and 0.
 */
package com.belvaza.imnew.model.tim;

import com.tencent.TIMConversation;
import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMManager;
import com.belvaza.imnew.model.Conversation;
import com.belvaza.imnew.model.ImMessage;

/** 腾讯云通信的会话；类型码是 TIMConversationType 的次序（C2C 0、Group 1、System 2） */
public class TimConversation extends Conversation {
	private final TIMConversation conversation;
	private ImMessage lastMessage;

	public TimConversation(TIMConversation conversation) {
		this.conversation = conversation;
	}

	public void setLastMessage(ImMessage lastMessage) {
		this.lastMessage = lastMessage;
	}

	@Override
	public String getPeer() {
		return conversation.getPeer();
	}

	@Override
	public int getType() {
		return conversation.getType().ordinal();
	}

	@Override
	public String getName() {
		TIMGroupCacheInfo group = TIMManager.getInstance().getGroup(getPeer());
		// Falls back to the raw peer id whenever the manager has no cached group for it.
		return group != null ? group.getName() : getPeer();
	}

	@Override
	public String getLastMessageSummary() {
		return lastMessage == null ? "" : lastMessage.getSummary();
	}

	@Override
	public long getLastMessageTime() {
		// A time of 0 sorts this conversation after every one with a later message under the
		// newest-first order.
		return lastMessage == null ? 0 : lastMessage.getTime();
	}
}
