/*
 * Getter and setter bean for one note. ReplyActionHandler shows its content and reply total in the
 * list's first row.
 */
package com.belvaza.rest.entities.bbs;

/**
 * 笔记详情。
 */
public class BbsInfoResult {
	private long id;
	private long userId;
	private String content;
	private String image;
	/** 回复总数（含子回复） */
	private int reply;

	public long getId() { return id; }
	public void setId(long id) { this.id = id; }
	public long getUserId() { return userId; }
	public void setUserId(long userId) { this.userId = userId; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public String getImage() { return image; }
	public void setImage(String image) { this.image = image; }
	public int getReply() { return reply; }
	public void setReply(int reply) { this.reply = reply; }
}
