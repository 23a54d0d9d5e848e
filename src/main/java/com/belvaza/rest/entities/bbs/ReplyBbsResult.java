package com.belvaza.rest.entities.bbs;

/**
 * 回复结果：新回复的 id。
 */
public class ReplyBbsResult {
	private long id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
