/*
 * Wraps an Easemob conversation so it sorts and displays alongside the others. It always reports
 * type 0 and a fixed name, and takes peer, summary and time straight from the wrapped object.
 */
package com.belvaza.imnew.model.easemob;

import com.easemob.chat.EMConversation;
import com.belvaza.imnew.model.Conversation;

/** 环信客服会话，按单聊显示 */
public class EasemobConversation extends Conversation {
	private final EMConversation conversation;

	public EasemobConversation(EMConversation conversation) {
		this.conversation = conversation;
	}

	@Override
	public String getPeer() {
		return conversation.getUserName();
	}

	@Override
	public int getType() {
		return 0;
	}

	@Override
	public String getName() {
		return "在线客服";
	}

	@Override
	public String getLastMessageSummary() {
		return conversation.getLastMessage();
	}

	@Override
	public long getLastMessageTime() {
		return conversation.getLastTime();
	}
}
