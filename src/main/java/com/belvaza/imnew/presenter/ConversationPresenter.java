/*
 * Contract the conversation list screen uses to load and delete conversations and to stop
 * listening for them.
 */
package com.belvaza.imnew.presenter;

/** 会话列表的数据来源 */
public interface ConversationPresenter {

	void loadConversations();

	/** type：0 单聊、1 群聊、2 系统；删除成功返回 true */
	boolean deleteConversation(int type, String peer);

	/** 不再接收会话事件和广播 */
	void release();
}
