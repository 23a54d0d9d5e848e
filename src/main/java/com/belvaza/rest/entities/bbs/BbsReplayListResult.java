/*
 * One page of replies. hotReplyRows reuses this same type, so the hot list sits in its rows field
 * and ReplyActionHandler reads it from there.
 */
package com.belvaza.rest.entities.bbs;

import java.util.List;

/**
 * 一页回复；第一页还带热门回复 hotReplyRows。
 */
public class BbsReplayListResult {
	private List<BbsReplayItemInfo> rows;
	/**
	 * Boxed, so it can be null when not set, unlike pageSize, which defaults to 0.
	 */
	private Integer totalCount;
	private int pageSize;
	private BbsReplayListResult hotReplyRows;

	public List<BbsReplayItemInfo> getRows() { return rows; }
	public void setRows(List<BbsReplayItemInfo> rows) { this.rows = rows; }
	public Integer getTotalCount() { return totalCount; }
	public void setTotalCount(Integer totalCount) { this.totalCount = totalCount; }
	public int getPageSize() { return pageSize; }
	public void setPageSize(int pageSize) { this.pageSize = pageSize; }
	public BbsReplayListResult getHotReplyRows() { return hotReplyRows; }
	public void setHotReplyRows(BbsReplayListResult hotReplyRows) { this.hotReplyRows = hotReplyRows; }
}
