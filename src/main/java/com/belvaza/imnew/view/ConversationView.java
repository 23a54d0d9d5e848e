/*
 * Callbacks a conversation presenter uses to push data to the list screen: the full list, single
 * message or group updates, refresh requests and removal by peer.
 */
package com.belvaza.imnew.view;

import com.tencent.TIMGroupCacheInfo;
import com.belvaza.imnew.model.Conversation;
import com.belvaza.imnew.model.ImMessage;

import java.util.List;

/** 会话列表界面 */
public interface ConversationView {

	void setConversations(List<Conversation> list);

	void onMessageUpdated(ImMessage imMessage);

	void onGroupUpdated(TIMGroupCacheInfo groupCacheInfo);

	void onConversationsUpdated();

	void refreshList();

	void removeConversationByPeer(String peer);
}
