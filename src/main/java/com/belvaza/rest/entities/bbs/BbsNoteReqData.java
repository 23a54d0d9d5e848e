/*
 * One request type serves several note-detail calls, and the method code passed in is returned as
 * the request method. shareId and replyId are fixed at construction, while onlyAuthor can be
 * changed afterwards and starts false.
 */
package com.belvaza.rest.entities.bbs;

import com.walkersoft.mobile.client.request.RequestData;

/**
 * 笔记详情界面的请求（笔记、回复列表、删除、举报），由方法码区分。
 */
public class BbsNoteReqData extends RequestData {
	private final String method;
	private final long shareId;
	/** 回复标识：列表时为上次最后一条回复，删除和举报时为目标回复（0 表示笔记本身） */
	private final long replyId;
	private boolean onlyAuthor;

	public BbsNoteReqData(String method, long shareId, long replyId) {
		this.method = method;
		this.shareId = shareId;
		this.replyId = replyId;
	}

	@Override
	public String getRequestMethod() { return method; }
	public long getShareId() { return shareId; }
	public long getReplyId() { return replyId; }
	/**
	 * Every request built from this class asks for pages of 10.
	 */
	public int getPageSize() { return 10; }
	public boolean isOnlyAuthor() { return onlyAuthor; }
	public void setOnlyAuthor(boolean onlyAuthor) { this.onlyAuthor = onlyAuthor; }
}
