/*
 * Converts one TIM message into an ImMessage, wrapping its conversation in a new TimConversation
 * and keeping its text and timestamp.
 */
package com.belvaza.imnew.model.tim;

import com.tencent.TIMMessage;
import com.belvaza.imnew.model.ImMessage;

/** 把腾讯云通信的消息转成界面用的消息 */
public class MessageFactory {

	public static ImMessage getMessage(TIMMessage msg) {
		return new ImMessage(new TimConversation(msg.getConversation()), msg.getText(), msg.timestamp());
	}
}
