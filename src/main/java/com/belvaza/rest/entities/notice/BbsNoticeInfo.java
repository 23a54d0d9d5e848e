/*
 * Notice entry with an id, an int type and up to three Item references named share, comment and
 * reply, each null until set.
 */
package com.belvaza.rest.entities.notice;

/**
 * 帖子通知：别人对我的帖子(share)的评论(comment)或对我的回复(reply)。
 */
public class BbsNoticeInfo {
	private long id;
	/**
	 * Its codes are not interpreted here, and nothing in this class ties a code to which Item
	 * references are filled.
	 */
	private int type;
	private Item share;
	private Item comment;
	private Item reply;

	/** 帖子、评论或回复：id、作者名和内容 */
	public static class Item {
		/**
		 * Item is a static nested class, so instances exist without an enclosing BbsNoticeInfo.
		 */
		private long id;
		private String name;
		private String content;

		public long getId() { return id; }
		public void setId(long id) { this.id = id; }
		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
		public String getContent() { return content; }
		public void setContent(String content) { this.content = content; }
	}

	public long getId() { return id; }
	public void setId(long id) { this.id = id; }
	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
	public Item getShare() { return share; }
	public void setShare(Item share) { this.share = share; }
	public Item getComment() { return comment; }
	public void setComment(Item comment) { this.comment = comment; }
	public Item getReply() { return reply; }
	public void setReply(Item reply) { this.reply = reply; }
}
