/*
 * Immutable value tying a message's summary text and time to its conversation. TimConversation
 * reads the summary and time for list display.
 */
package com.belvaza.imnew.model;

/** 一条消息：所属会话、摘要和时间（秒） */
public class ImMessage {
	private final Conversation conversation;
	private final String summary;
	private final long time;

	public ImMessage(Conversation conversation, String summary, long time) {
		this.conversation = conversation;
		this.summary = summary;
		this.time = time;
	}

	public Conversation getConversation() {
		return conversation;
	}

	public String getSummary() {
		return summary;
	}

	public long getTime() {
		return time;
	}
}
