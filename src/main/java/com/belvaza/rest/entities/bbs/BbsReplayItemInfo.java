/*
 * Getter and setter bean for one reply. replySub nests a full list result, so a reply carries its
 * own sub-replies and their total.
 */
package com.belvaza.rest.entities.bbs;

/**
 * 笔记的一条回复，replySub 为它的子回复。
 */
public class BbsReplayItemInfo {
	private long id;
	private long userId;
	private String content;
	/**
	 * ReplyActionHandler reads getTotalCount from this for every reply row it draws, so it must be
	 * set for displayed replies.
	 */
	private BbsReplayListResult replySub;

	public long getId() { return id; }
	public void setId(long id) { this.id = id; }
	public long getUserId() { return userId; }
	public void setUserId(long userId) { this.userId = userId; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public BbsReplayListResult getReplySub() { return replySub; }
	public void setReplySub(BbsReplayListResult replySub) { this.replySub = replySub; }
}
