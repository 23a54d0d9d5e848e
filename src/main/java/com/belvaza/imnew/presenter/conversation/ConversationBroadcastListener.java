/*
 * On any conversation broadcast, asks the manager to reload and then tells the manager's view
 * listener to refresh. The reload is requested before the refresh.
 */
package com.belvaza.imnew.presenter.conversation;

import android.content.Context;
import android.content.Intent;

import com.belvaza.broadcast.BroadcastReceiverHelper;

/** 会话变化广播：重新加载会话列表并刷新 */
class ConversationBroadcastListener implements BroadcastReceiverHelper.OnReceiveListener {
	final ConversationManager manager;

	ConversationBroadcastListener(ConversationManager manager) {
		this.manager = manager;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		manager.loadConversations();
		manager.listener.refreshList();
	}
}
