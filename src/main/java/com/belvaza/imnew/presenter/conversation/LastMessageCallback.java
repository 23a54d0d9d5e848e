/*
 * Receives a message list from TIM and passes only its first entry, converted by MessageFactory,
 * to the manager's view listener. Failures are only logged.
 */
package com.belvaza.imnew.presenter.conversation;

import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
import com.belvaza.imnew.model.tim.MessageFactory;
import com.belvaza.utils.AppLogger;

import java.util.List;

/** 会话的最新一条消息交给界面 */
class LastMessageCallback implements TIMValueCallBack<List<TIMMessage>> {
	final ConversationManager manager;

	LastMessageCallback(ConversationManager manager) {
		this.manager = manager;
	}

	@Override
	public void onError(int code, String desc) {
		AppLogger.info("获取最新消息失败：" + desc);
	}

	@Override
	public void onSuccess(List<TIMMessage> messages) {
		// With an empty result nothing reaches the view.
		if (!messages.isEmpty()) {
			manager.listener.onMessageUpdated(MessageFactory.getMessage(messages.get(0)));
		}
	}
}
