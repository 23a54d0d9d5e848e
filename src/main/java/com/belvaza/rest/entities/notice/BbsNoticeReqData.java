/*
 * Paged request body for the fixed method code NOTICE_LIST.
 */
package com.belvaza.rest.entities.notice;

import com.walkersoft.mobile.client.request.RequestData;

/**
 * 通知列表请求：第 currPage 页，每页 pageSize 条；第 2 页起带上已显示的最后一条的 id。
 */
public class BbsNoticeReqData extends RequestData {
	private int currPage;
	private int pageSize;
	/**
	 * Boxed, so leaving it unset on the first page keeps it null instead of 0; the int page fields
	 * have no range check here.
	 */
	private Long lastId;

	@Override
	public String getRequestMethod() { return "NOTICE_LIST"; }
	public int getCurrPage() { return currPage; }
	public void setCurrPage(int currPage) { this.currPage = currPage; }
	public int getPageSize() { return pageSize; }
	public void setPageSize(int pageSize) { this.pageSize = pageSize; }
	public Long getLastId() { return lastId; }
	public void setLastId(Long lastId) { this.lastId = lastId; }
}
