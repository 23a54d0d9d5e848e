/*
 * Presenter that gathers conversations from the Easemob and Tencent IM SDKs, hands them to a
 * ConversationView and forwards later SDK events to it. The constructor subscribes to four Tencent
 * event observables and registers a broadcast receiver, so release must be called once the view
 * goes away. loadConversations builds the list synchronously and requests each kept Tencent
 * conversation's latest message through LastMessageCallback. update then turns message,
 * friendship, group and refresh notifications into view callbacks.
 */
package com.belvaza.imnew.presenter.conversation;

import android.content.Context;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.qcloud.presentation.event.FriendshipEvent;
import com.tencent.qcloud.presentation.event.GroupEvent;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.event.RefreshEvent;
import com.belvaza.broadcast.BroadcastReceiverHelper;
import com.belvaza.imnew.model.Conversation;
import com.belvaza.imnew.model.GroupInfo;
import com.belvaza.imnew.model.ImMessage;
import com.belvaza.imnew.model.easemob.EasemobConversation;
import com.belvaza.imnew.model.tim.MessageFactory;
import com.belvaza.imnew.model.tim.TimConversation;
import com.belvaza.imnew.presenter.ConversationPresenter;
import com.belvaza.imnew.view.ConversationView;
import com.belvaza.ui.common.BroadcastActions;
import com.belvaza.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ConversationManager implements ConversationPresenter, Observer {

	private Context context;
	private BroadcastReceiverHelper broadcast;
	ConversationView listener;

	public ConversationManager(Context context, ConversationView listener) {
		this.context = context;
		MessageEvent.getInstance().addObserver(this);
		RefreshEvent.getInstance().addObserver(this);
		FriendshipEvent.getInstance().addObserver(this);
		GroupEvent.getInstance().addObserver(this);
		broadcast = new BroadcastReceiverHelper(context, BroadcastActions.ACTION_CONVERSATION);
		broadcast.setListener(new ConversationBroadcastListener(this));
		broadcast.register();
		this.listener = listener;
	}

	@Override
	public void loadConversations() {
		List<Conversation> conversations = new ArrayList<>();

		// The Easemob conversation is added first, and only when both checks on the SDK objects
		// pass, so it comes before the Tencent entries until the view sorts the list.
		if (EMChat.getInstance().f()) {
			EMConversation kefuConversation = EMChatManager.getInstance().getConversation("kefu_01");
			if (kefuConversation.g() > 0) {
				conversations.add(new EasemobConversation(kefuConversation));
			}
		}

		long count = TIMManager.getInstance().getConversationCount();
		for (long i = 0; i < count; ++i) {
			TIMConversation tcon = TIMManager.getInstance().getConversationByIndex(i);
			// 去掉系统会话
			if (tcon.getType() != TIMConversationType.System) {
				// 群聊会话只保留群列表中存在的群
				boolean filter = (tcon.getType() == TIMConversationType.Group) && !GroupInfo.getInstance().isInGroup(tcon.getPeer());
				// A group conversation is kept only if GroupInfo lists the group; C2C
				// conversations always pass, and system conversations were dropped above.
				if (!filter) {
					// Each kept conversation requests one latest message asynchronously; the list
					// reaches the view before those replies arrive, so the replies act on entries
					// that are already shown.
					conversations.add(new TimConversation(tcon));

					// 获取最新一条消息
					tcon.getMessage(1, null, new LastMessageCallback(this));
				}
			}
		}
		// 把会话列表交给界面
		listener.setConversations(conversations);
	}

	@Override
	public boolean deleteConversation(int type, String peer) {
		// Maps the view's integer type to the SDK enum (0 C2C, 1 Group, 2 System); any other value
		// returns false without calling the SDK.
		TIMConversationType ctype;
		if (type == 0) {
			ctype = TIMConversationType.C2C;
		} else if (type == 1) {
			ctype = TIMConversationType.Group;
		} else if (type == 2) {
			ctype = TIMConversationType.System;
		} else {
			return false;
		}
		// Deletes both the conversation and its locally stored messages, returning the SDK's
		// success flag to the caller.
		return TIMManager.getInstance().deleteConversationAndLocalMsgs(ctype, peer);
	}

	@Override
	public void release() {
		// Mirrors the constructor: the four observers are removed and the broadcast is
		// unregistered through the same context.
		MessageEvent.getInstance().deleteObserver(this);
		RefreshEvent.getInstance().deleteObserver(this);
		FriendshipEvent.getInstance().deleteObserver(this);
		GroupEvent.getInstance().deleteObserver(this);
		context.unregisterReceiver(broadcast);
	}

	@Override
	public void update(Observable observable, Object arg) {
		AppLogger.info("收到通知：" + observable.toString());
		if (observable instanceof MessageEvent) {
			TIMMessage msg = (TIMMessage) arg;
			// A null message is passed on as null, which the view treats as a request only to
			// re-sort.
			ImMessage imMsg = msg == null ? null : MessageFactory.getMessage(msg);
			listener.onMessageUpdated(imMsg);
		} else if (observable instanceof FriendshipEvent) {
			FriendshipEvent.NotifyCmd cmd = (FriendshipEvent.NotifyCmd) arg;
			AppLogger.info("收到好友关系通知");
			// Add requests, read receipts and additions all map to onConversationsUpdated; other
			// command types fall through with no action.
			switch (cmd.type) {
				case ADD_REQ:
				case READ_MSG:
				case ADD:
					listener.onConversationsUpdated();
					break;
				case DEL:
					AppLogger.info("删除好友通知");
					// Only the first id in the deleted list is acted on.
					List<String> del_ids = (List<String>) cmd.data;
					listener.removeConversationByPeer(del_ids.get(0));
					break;
			}
		} else if (observable instanceof GroupEvent) {
			GroupEvent.NotifyCmd cmd = (GroupEvent.NotifyCmd) arg;
			switch (cmd.type) {
				case ADD:
				case UPDATE:
					// For a group add or update, the data is a TIMGroupCacheInfo; for a delete it
					// is the group id, which is matched as the conversation peer.
					listener.onGroupUpdated((TIMGroupCacheInfo) cmd.data);
					break;
				case DEL:
					listener.removeConversationByPeer((String) cmd.data);
					break;
			}
		} else if (observable instanceof RefreshEvent) {
			// A refresh event makes the view re-sort and redraw the whole list.
			listener.refreshList();
		}
	}
}
