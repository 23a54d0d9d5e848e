/*
 * Request for posting a reply under a share. Its method code is fixed for every instance, unlike
 * the note request, which takes it as a constructor argument.
 */
package com.belvaza.rest.entities.bbs;

import com.walkersoft.mobile.client.request.RequestData;

/**
 * 回复帖子的评论(replyId)，或评论下的某条回复(replySubId)。
 */
public class ReplyBbsReqData extends RequestData {
	private long shareId;
	private long replyId;
	/**
	 * Boxed, so it stays null when the reply targets the comment itself rather than one of its
	 * sub-replies.
	 */
	private Long replySubId;
	private String content;

	@Override
	public String getRequestMethod() { return "REPLY_BBS"; }
	public long getShareId() { return shareId; }
	public void setShareId(long shareId) { this.shareId = shareId; }
	public long getReplyId() { return replyId; }
	public void setReplyId(long replyId) { this.replyId = replyId; }
	public Long getReplySubId() { return replySubId; }
	public void setReplySubId(Long replySubId) { this.replySubId = replySubId; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
}
