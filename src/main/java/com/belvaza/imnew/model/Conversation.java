/*
 * Shared base for conversations from different chat services.
 */
package com.belvaza.imnew.model;

/** 会话：类型 0 单聊、1 群聊、2 系统；按最后一条消息的时间排序，新的在前；同类型同 peer 即同一会话。 */
public abstract class Conversation implements Comparable<Conversation> {

	public abstract String getPeer();

	public abstract int getType();

	public abstract String getName();

	public abstract String getLastMessageSummary();

	/** 秒 */
	public abstract long getLastMessageTime();

	@Override
	public int compareTo(Conversation another) {
		// The arguments are swapped so larger times sort first: times 200 and 100 put 200 first.
		return Long.compare(another.getLastMessageTime(), getLastMessageTime());
	}

	@Override
	public boolean equals(Object o) {
		// Only type and peer count, matching hashCode, so two wrappers of one conversation are
		// equal.
		return o instanceof Conversation && ((Conversation) o).getType() == getType()
				&& getPeer().equals(((Conversation) o).getPeer());
	}

	@Override
	public int hashCode() {
		return getPeer().hashCode() * 31 + getType();
	}
}
